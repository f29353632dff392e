package com.prinonia.businessapp.cashmanagement

import addmoney.otp.OtpFlow
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.addmoney.amount.AddMoneyAmountViewModel
import app.addmoney.amount.AddMoneyContract
import app.addmoney.reference.AddMoneyReferenceContract
import app.addmoney.reference.AddMoneyReferenceViewModel
import app.cashin.addaccount.AddAccountContract
import app.otp.OtpContract
import app.pinentry3.PinEntry
import app.pinentry3.TransferMoneyPinInputViewModel
import app.viewmodel.AmountScreenState
import app.viewmodel.TransferMoneyAmountViewModel
import cashmanagement.home.CashManagementHomeViewModel
import cashmanagement.home.HomeContract
import cashmanagement.transfermoney.selnenix.SelneNixContract
import cashmanagement.transfermoney.selnenix.SelneNixViewModel
import cashmanagement2.CashManagementConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.CashRoutes
import com.prinonia.businessapp.cashin.CashInJobSteps
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import com.prinonia.businessapp.cashmanagement.ui.home.DataState
import com.prinonia.businessapp.start.AppDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import linkaccount.accountinfo.AccountInfoViewModel
import linkaccount.accountinfo.TransferStates
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import transfermoney.processing.ProcessingContract
import transfermoney.processing.TransferMoneyProcessingViewModel
import ui.base.BaseViewModel

/**
 * The steps of the J17-J19 job tests (the Java classes run them under the app's Robolectric runner):
 * CashManagementActivity starts with the intent RouteHandler builds (delink on, geofence off), and each
 * step is driven through a view model of the class its screen uses (held by the activity, so the steps
 * hand it what the screen hands its own, such as the home's service name), the way the screen sends its
 * events, on the back-end stand-in. The bank's OTP page answers through the "Native" bridge; the steps
 * call the OTP view models with what that bridge hands on.
 */
class CashManagementJobSteps(private val backend: Backend) {

    companion object {
        const val AGENT = "01711111111"
        const val PIN = "12345"
        private const val ACCOUNT_NO = "1234567890"
        private const val TITLE = "Karim Ahmed"
    }

    private val http = OkHttpClient()
    private val app = ApplicationProvider.getApplicationContext<BKashApplication>()
    private val cashIn = CashInJobSteps(backend)
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private lateinit var token: String
    private lateinit var models: ViewModelProvider
    private lateinit var service: String

    private fun post(path: String, body: JsonObject): JsonObject {
        val request = Request.Builder().url(backend.url() + path).header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun balance() = post("balance/api/balance/current", JsonObject())["availableBalance"].asDouble

    private fun linked() = backend.part(CashRoutes::class.java).linkedAccounts(AGENT)

    /** Signs the agent in and starts the activity for add money or transfer money, as RouteHandler does. */
    private fun start(addMoney: Boolean) {
        token = cashIn.signIn(app)
        service = if (addMoney) CashManagementConstants.ADD_MONEY_TYPE else CashManagementConstants.TRANSFER_MONEY_TYPE
        val intent = if (addMoney) CashManagementActivity.createAddMoneyIntent(app, true, false)
        else CashManagementActivity.createTransferMoneyIntent(app, true, false)
        val activity = AppDriver.start(intent) as ComponentActivity
        assertTrue(activity is CashManagementActivity)
        models = ViewModelProvider(activity)
    }

    /** A bank account linked as the test's own set-up, straight on the stand-in (link, bank confirms). */
    private fun linkAccountOnTheBackEnd() {
        val init = post("cash-management/api/banks/CBL/account/link/initialize", JsonObject().apply {
            addProperty("accountNo", ACCOUNT_NO); addProperty("accountTitle", TITLE)
        })
        post("cash-management/api/banks/CBL/account/link/authorize", JsonObject().apply {
            addProperty("sessionId", init["linkSessionId"].asString); addProperty("resultCode", "000")
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun <E : ui.base.UiEvent, F : ui.base.UiEffect> model(name: String) =
        models[Class.forName(name) as Class<ViewModel>] as BaseViewModel<E, *, F>

    /** Sends the events (as the screen does) and returns the one effect the view model answers with. */
    private fun <E : ui.base.UiEvent, F : ui.base.UiEffect> effectOf(vm: BaseViewModel<E, *, F>, vararg events: E): F {
        val seen = cashIn.collect(vm.effects, scope)
        events.forEach { vm.setEvent(it) }
        cashIn.idleUntil { seen.isNotEmpty() }
        assertEquals("effects: $seen", 1, seen.size)
        return seen.single()
    }

    /** The home screen once its lists are loaded. */
    private fun home(): CashManagementHomeViewModel {
        val home = models[CashManagementHomeViewModel::class.java]
        home.setServiceName(service) // as CashManagementHomeScreen does before any tap
        cashIn.idleUntil { home.uiState.value.dataState != DataState.INITIAL }
        assertEquals(DataState.SUCCESS, home.uiState.value.dataState)
        return home
    }

    fun linkBankAccount() {
        start(addMoney = true)
        val home = home()
        assertTrue(home.uiState.value.linkedAccounts.isEmpty())
        val bank = home.uiState.value.availableBanks.first { it.id == "CBL" }
        val toLink = effectOf(home, HomeContract.Action.LinkAccount(bank)) as HomeContract.Effect.Navigation.ToLinkAccount
        assertEquals(bank, toLink.bank)

        // Account number step: ten digits enable proceeding.
        val number = model<AddAccountContract.ViewAction, AddAccountContract.Event>("app.cashin.addaccount.AccountNoViewModel")
        number.setEvent(AddAccountContract.ViewAction.ChangeNumber(ACCOUNT_NO))
        val toInfo = effectOf(number, AddAccountContract.ViewAction.AddAccountInfo(bank))
            as AddAccountContract.Event.NavigationEvent.ToAccountInfo
        assertEquals(ACCOUNT_NO, toInfo.number)

        // Account information step: the title; proceeding opens the link session at the bank.
        val info = models[AccountInfoViewModel::class.java]
        info.setEvent(TransferStates.TransferEvent.ChangeTitle(TITLE))
        cashIn.idleUntil { info.uiState.value.enableNext }
        assertTrue(info.uiState.value.enableNext)
        val toOtp = effectOf(info, TransferStates.TransferEvent.InputOtp(bank, ACCOUNT_NO, TITLE, ""))
            as TransferStates.TransferEffect.NavigationEffect.ToOtpInput
        assertTrue("session: ${toOtp.webSession}", toOtp.webSession.sessionId.isNotEmpty())

        // The bank's page confirms: the account is linked and the home screen lists it.
        val otp = model<OtpContract.Action, OtpContract.Effect>("app.otp.LinkAccountOtpViewModel")
        val done = effectOf(otp, OtpContract.Action.OtpSubmitted(bank, ACCOUNT_NO, TITLE,
            BankSession(toOtp.webSession.sessionId, toOtp.webSession.sessionKey, "000", "Confirmed")))
        assertTrue("effect: $done", done is OtpContract.Effect.Navigation.ToSuccess)
        val time = (done as OtpContract.Effect.Navigation.ToSuccess).time
        assertTrue("time: $time", time.matches(Regex("\\d\\d:\\d\\d[ap]m \\d\\d/\\d\\d/\\d\\d"))) // the bank's time, as the result screen shows it
        assertEquals(listOf(ACCOUNT_NO), linked().map { it.accountNo })
        home.setEvent(HomeContract.Action.ClearSearch)
        cashIn.idleUntil { home.uiState.value.linkedAccounts.isNotEmpty() }
        assertEquals(TITLE, home.uiState.value.linkedAccounts.single().accountTitle)
        scope.cancel()
    }

    /** Home: the one linked account, tapped for the given service. */
    private fun tapLinkedAccount(home: CashManagementHomeViewModel, addMoney: Boolean): Pair<Account, HomeContract.Effect> {
        cashIn.idleUntil { home.uiState.value.linkedAccounts.isNotEmpty() }
        val account = home.uiState.value.linkedAccounts.single()
        val action = if (addMoney) HomeContract.Action.AddMoney(account) else HomeContract.Action.TransferMoney(account)
        return account to effectOf(home, action)
    }

    fun addMoneyFromTheBank() {
        start(addMoney = true)
        linkAccountOnTheBackEnd()
        val home = home()
        home.setEvent(HomeContract.Action.ClearSearch)
        val before = balance()
        val (account, toAmount) = tapLinkedAccount(home, addMoney = true)
        toAmount as HomeContract.Effect.Navigation.ToAddMoneyAmountInput
        assertEquals(CashRoutes.MIN_ADD_MONEY, toAmount.minimumAmount, 0.001)

        // Amount step: 1,000 taka; the charge comes back (adding money is free).
        val amount = models[AddMoneyAmountViewModel::class.java]
        amount.setMinAmount(toAmount.minimumAmount)
        amount.setEvent(AddMoneyContract.Action.InputAmount("1000"))
        cashIn.idleUntil { amount.proceedEnabled }
        assertTrue(amount.proceedEnabled)
        val toReference = effectOf(amount, AddMoneyContract.Action.Next(account)) as AddMoneyContract.Effect.Navigation.ToReference
        assertEquals(1_000.0, toReference.charge.total, 0.001)

        // Reference step: the add-money session opens at the bank.
        val reference = models[AddMoneyReferenceViewModel::class.java]
        val toOtp = effectOf(reference, AddMoneyReferenceContract.Event.UpdateReference("stock"),
            AddMoneyReferenceContract.Event.Next(account, toReference.charge)) as AddMoneyReferenceContract.Effect.Navigation.ToOtp

        // The bank's page confirms: the money moves from the bank account to the wallet.
        val otp = model<OtpFlow.Intent, OtpFlow.Effect>("addmoney.otp.AddMoneyOtpViewModel")
        val done = effectOf(otp, OtpFlow.Intent.OtpSubmitted(account, toReference.charge,
            BankSession(toOtp.webSession.sessionId, toOtp.webSession.sessionKey, "000", "Confirmed"), false))
        assertTrue("effect: $done", done is OtpFlow.Effect.OtpEffect.ToSuccess)
        assertEquals(before + 1_000.0, balance(), 0.001)
        assertEquals(CashRoutes.OPENING_BANK_BALANCE - 1_000.0, linked().single().balance, 0.001)
        scope.cancel()
    }

    fun transferMoneyToTheBank() {
        start(addMoney = false)
        linkAccountOnTheBackEnd()
        val home = home()
        home.setEvent(HomeContract.Action.ClearSearch)
        val before = balance()
        val (account, toAmount) = tapLinkedAccount(home, addMoney = false)
        toAmount as HomeContract.Effect.Navigation.ToTransferMoneyAmountInput
        assertEquals(before, toAmount.availableBalance, 0.001)

        // Amount step: 1,000 taka, at most the wallet's balance; the charge is 5 taka.
        val amount = models[TransferMoneyAmountViewModel::class.java]
        amount.updateMaxAmount(toAmount.availableBalance)
        amount.setEvent(AmountScreenState.AmountEvent.InputAmount("1000"))
        cashIn.idleUntil { amount.isProceedEnabled }
        assertTrue(amount.isProceedEnabled)
        val toPin = effectOf(amount, AmountScreenState.AmountEvent.Proceed(account))
            as AmountScreenState.AmountEffect.NavigationEffect.ToPinInput
        assertEquals(5.0, toPin.charge.fee, 0.001)

        // A wrong PIN: the back end refuses it, processing sends the agent back to the PIN step and no
        // money moves. Then the agent's PIN: the transfer goes through and both balances move.
        val refused = payWithPin(account, toPin.charge, "54321", "first")
        assertTrue("effect: $refused", refused is ProcessingContract.Effect.Outcome.ToPinInput)
        assertEquals(before, balance(), 0.001)
        val done = payWithPin(account, toPin.charge, PIN, "retry")
        assertTrue("effect: $done", done is ProcessingContract.Effect.Outcome.ToSuccess)
        assertEquals(before - 1_005.0, balance(), 0.001)
        assertEquals(CashRoutes.OPENING_BANK_BALANCE + 1_000.0, linked().single().balance, 0.001)
        scope.cancel()
    }

    /**
     * PIN step (the reference and a PIN typed on the pad; the app encrypts the PIN with the keys of the
     * PIN screen's pre-init), tap and hold, then processing: the processing step's outcome. Each visit
     * of the PIN screen is a new back-stack entry with view models of its own, named by [visit].
     */
    private fun payWithPin(account: Account, charge: Charge, typed: String, visit: String): ProcessingContract.Effect {
        val pin = models["$visit-pin", TransferMoneyPinInputViewModel::class.java]
        cashIn.idleUntil { pin.uiState.value.isPreInitSuccess }
        assertTrue(pin.uiState.value.isPreInitSuccess)
        pin.setEvent(PinEntry.Event.UpdateReference("rent"))
        // A digit at a time, as a person types: each digit's encryption runs off the main thread on the
        // one cipher, so digits sent at once could reach it out of order.
        typed.forEach { pin.setEvent(PinEntry.Event.PinInput.InputPin(it.toString())); AppDriver.idle() }
        cashIn.idleUntil { pin.uiState.value.canProceed }
        val toHold = effectOf(pin, PinEntry.Event.Proceed(account, charge, false)) as PinEntry.Effect.Command.ToSelneNix
        assertEquals("rent", toHold.reference)

        val hold = models["$visit-hold", SelneNixViewModel::class.java]
        val toProcessing = effectOf(hold, SelneNixContract.SelneNixEvent.SelneNixComplete(
            account, charge, toHold.reference, toHold.pinNonce, toHold.encryptedPin, toHold.geofence))
        assertTrue("effect: $toProcessing", toProcessing is SelneNixContract.SelneNixEffect.ProcessingEffect.ToProcessing)
        val processing = models["$visit-processing", TransferMoneyProcessingViewModel::class.java]
        return effectOf(processing, ProcessingContract.Command.Initialize(
            account, toHold.reference, charge, toHold.pinNonce, toHold.encryptedPin, toHold.geofence))
    }
}
