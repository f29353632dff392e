package com.prinonia.businessapp.cashmanagement

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.cashin.addaccount.AddAccountContract
import app.jalletix.JalleTixContract
import app.jalletix.JalleTixViewModel
import app.otp.OtpContract
import app.otp.WebSessionCallback
import cashmanagement.home.CashManagementHomeViewModel
import cashmanagement.home.HomeContract
import cashmanagement2.CashManagementConstants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.CashRoutes
import com.prinonia.businessapp.cashin.CashInJobSteps
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.ui.home.DataState
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps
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
import org.robolectric.Shadows.shadowOf
import ui.base.BaseViewModel

/**
 * The steps of the J17-J19 job tests (the Java classes run them under the app's Robolectric runner):
 * CashManagementActivity starts with the intent RouteHandler builds (delink on, geofence off). Add money
 * and transfer money are typed and tapped on its screens up to their result screens; in linking each step
 * is driven through a view model of the class its screen uses (held by the activity,
 * so the steps hand it what the screen hands its own, such as the home's service name), the way the
 * screen sends its events. All on the back-end stand-in. The bank's OTP page answers through the
 * "Native" bridge that the app gives it.
 */
class CashManagementJobSteps @JvmOverloads constructor(private val backend: Backend, private val compose: ComposeTestRule? = null) {

    /**
     * AGENT and PIN are public so the Java tests register the same wallet these steps sign in
     * with.
     */
    companion object {
        const val AGENT = "01711111111"
        const val PIN = "12345"
        private const val ACCOUNT_NO = "1234567890"
        private const val TITLE = "Karim Ahmed"
    }

    private val http = OkHttpClient()
    private val app = ApplicationProvider.getApplicationContext<BKashApplication>()
    /**
     * Sign-in, settling and effect collection are shared with the cash-in steps. The compose rule
     * may be null here, as it is when linking.
     */
    private val cashIn = CashInJobSteps(backend, compose)
    /**
     * Collects view-model effects on the main dispatcher. Only linkBankAccount cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private lateinit var token: String
    private lateinit var models: ViewModelProvider
    private lateinit var activity: ComponentActivity
    private lateinit var service: String

    /**
     * Uses the token from start(), so it can only be called after start() has signed in.
     */
    private fun post(path: String, body: JsonObject): JsonObject {
        val request = Request.Builder().url(backend.url() + path).header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * The wallet's balance as the back end reports it, read before and after a transfer to check
     * the money moved.
     */
    private fun balance() = post("balance/api/balance/current", JsonObject())["availableBalance"].asDouble

    private fun linked() = backend.part(CashRoutes::class.java).linkedAccounts(AGENT)

    /**
     * Signs the agent in and starts the activity for add money or transfer money, as RouteHandler does;
     * [linked] links a bank account on the back end first.
     */
    private fun start(addMoney: Boolean, linked: Boolean = false) {
        token = cashIn.signIn(app)
        // Linking happens before the activity starts, so the home screen's first load already
        // lists the account.
        if (linked) linkAccountOnTheBackEnd()
        service = if (addMoney) CashManagementConstants.ADD_MONEY_TYPE else CashManagementConstants.TRANSFER_MONEY_TYPE
        // true, false: delink on, geofence off.
        val intent = if (addMoney) CashManagementActivity.createAddMoneyIntent(app, true, false)
        else CashManagementActivity.createTransferMoneyIntent(app, true, false)
        activity = AppDriver.start(intent) as ComponentActivity
        assertTrue(activity is CashManagementActivity)
        // The view models are scoped to the activity, so this provider returns the same instances
        // its screens use.
        models = ViewModelProvider(activity)
    }

    /** A bank account linked as the test's own set-up, straight on the stand-in (link, bank confirms). */
    private fun linkAccountOnTheBackEnd() {
        val init = post("cash-management/api/banks/CBL/account/link/initialize", JsonObject().apply {
            addProperty("accountNo", ACCOUNT_NO); addProperty("accountTitle", TITLE)
        })
        post("cash-management/api/banks/CBL/account/link/authorize", JsonObject().apply {
            // Uses the same result code and session that the bank page's bridge sends on confirm.
            addProperty("sessionId", init["linkSessionId"].asString); addProperty("resultCode", "000")
        })
    }

    /**
     * The view model is looked up by class name. The cast is unchecked, so the type arguments must
     * match the ones the view model really takes.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E : ui.base.UiEvent, F : ui.base.UiEffect> model(name: String) =
        models[Class.forName(name) as Class<ViewModel>] as BaseViewModel<E, *, F>

    /** Sends the events (as the screen does) and returns the one effect the view model answers with. */
    private fun <E : ui.base.UiEvent, F : ui.base.UiEffect> effectOf(vm: BaseViewModel<E, *, F>, vararg events: E): F {
        // Collection starts before the events are sent, so an effect emitted at once is not
        // missed.
        val seen = cashIn.collect(vm.effects, scope)
        events.forEach { vm.setEvent(it) }
        cashIn.idleUntil { seen.isNotEmpty() }
        // Exactly one effect must have come by the time the first one shows. A second one fails
        // the step.
        assertEquals("effects: $seen", 1, seen.size)
        return seen.single()
    }

    /** The home screen once its lists are loaded. */
    private fun home(): CashManagementHomeViewModel {
        val home = models[CashManagementHomeViewModel::class.java]
        home.setServiceName(service) // as CashManagementHomeScreen does before any tap
        // Waits until loading leaves INITIAL, then requires SUCCESS rather than any other end
        // state.
        cashIn.idleUntil { home.uiState.value.dataState != DataState.INITIAL }
        assertEquals(DataState.SUCCESS, home.uiState.value.dataState)
        return home
    }

    fun linkBankAccount() {
        start(addMoney = true)
        val home = home()
        // Nothing is linked yet. The steps link the one account themselves.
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
        // Next is enabled only once the title has reached the state, so the step waits for it
        // before proceeding.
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
        // The back end now holds exactly this one account for the agent.
        assertEquals(listOf(ACCOUNT_NO), linked().map { it.accountNo })
        home.setEvent(HomeContract.Action.ClearSearch)
        cashIn.idleUntil { home.uiState.value.linkedAccounts.isNotEmpty() }
        assertEquals(TITLE, home.uiState.value.linkedAccounts.single().accountTitle)
        // Cancelled here because linking is the only flow that collects effects through this
        // scope.
        scope.cancel()
    }

    /**
     * The activity for the service, with a bank account linked: the account tapped on the home screen,
     * 1,000 taka typed on the amount screen (at most the wallet's balance when transferring), Proceed.
     * Returns the wallet's balance before.
     */
    private fun typeAmountForTheLinkedAccount(addMoney: Boolean): Double {
        val ui = compose!!
        // Must be set before the activity starts, so the compose clock moves only when the steps
        // settle.
        ui.mainClock.autoAdvance = false
        start(addMoney, linked = true)
        cashIn.settle()
        // Read after the first settle, before any money has moved.
        val before = balance()
        cashIn.settleUntilShown(TITLE)
        ui.onNodeWithText(TITLE).performClick()
        // The amount screen's tag differs by service.
        cashIn.settleUntil(hasTestTag(if (addMoney) "tag_add_money_amount_screen" else "tag_transfer_money_amount_screen"))
        type(ui, "1000")
        // The field shows the typed amount after the taka sign.
        ui.onNode(hasSetTextAction()).assert(hasText("\u09F31000"))
        ui.onNodeWithText("Proceed").performClick()
        return before
    }

    /**
     * Add money on the screens: the linked account tapped on the home screen, 1,000 taka (free), the
     * reference, then the bank's page, which confirms through the app's "Native" bridge; the success
     * screen shows, and the money has moved from the bank account to the wallet.
     */
    fun addMoneyFromTheBank() {
        val ui = compose!!
        val before = typeAmountForTheLinkedAccount(addMoney = true)
        cashIn.settleUntil(hasTestTag("tag_add_reference_column"))
        ui.onNodeWithText("Amount").assertExists()

        // Reference step: Confirm opens the add-money session at the bank, whose page the app shows.
        type(ui, "stock")
        ui.onNode(hasSetTextAction()).assert(hasText("stock"))
        ui.onNodeWithTag("tag_confirm_button").performClick()
        cashIn.settleUntil(hasTestTag("tag_add_money_otp_screen"))

        // The bank's page confirms through the bridge the app gave it (its session is in the page's address).
        val page = webViewOf(activity.window.decorView)!!
        // The bridge call must carry the session id that the page was loaded with in its "session"
        // query parameter.
        val session = Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("session")!!
        (shadowOf(page).getJavascriptInterface("Native") as WebSessionCallback).invoke("", session, "000", "Confirmed")
        cashIn.settleUntil(hasTestTag("tag_add_money_final_screen"))
        ui.onNodeWithText("Success").assertExists()
        // substring: the amount is part of a longer text on the final screen.
        ui.onNodeWithText("৳1000.00", substring = true).assertExists()
        // Add money is free. The wallet goes up by exactly 1,000, and the bank account goes down
        // by 1,000 from its opening balance.
        assertEquals(before + 1_000.0, balance(), 0.001)
        assertEquals(CashRoutes.OPENING_BANK_BALANCE - 1_000.0, linked().single().balance, 0.001)
    }

    /** Types [text] into the screen's field a key at a time, as a person types, each key through the app and back. */
    private fun type(ui: ComposeTestRule, text: String) {
        // Each key is settled before the next one, so every character passes through the app's
        // state first.
        text.forEach { ui.onNode(hasSetTextAction()).performTextInput(it.toString()); cashIn.settle() }
    }

    /**
     * Depth-first search of the view tree for the first WebView, or null if there is none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Transfer money on the screens: the linked account tapped on the home screen, 1,000 taka (the charge
     * is 5), the PIN typed, tap and hold; a wrong PIN first, which the back end refuses (no money moves,
     * the agent is back at the PIN step), then the agent's PIN, and the success screen.
     */
    fun transferMoneyToTheBank() {
        val before = typeAmountForTheLinkedAccount(addMoney = false)
        // The charge shows once the amount step has gone through: 5 taka on 1,000.
        cashIn.settleUntilShown("৳5.00")

        // The back end's refusal shows over the PIN step; the agent closes it.
        holdWithPin("54321")
        cashIn.settleUntil(hasTestTag("tag_transfer_money_pin_input_screen"))
        // The refusal is shown in a View-based dialog, not in compose, so it is found by view id.
        val refusal = activity.window.decorView.findViewById<TextView>(core.R.id.tv_description)!!
        assertEquals("Wrong PIN, please try again", refusal.text.toString())
        activity.window.decorView.findViewById<View>(core.R.id.btn_close)!!.performClick()
        cashIn.settle()
        // A wrong PIN moves no money.
        assertEquals(before, balance(), 0.001)

        holdWithPin(PIN)
        cashIn.settleUntilShown("Transfer successful")
        compose!!.onNodeWithText("৳1000.00").assertExists()
        // The wallet pays 1,000 plus the 5 charge, 1,005 in all, while the bank account receives
        // exactly 1,000.
        assertEquals(before - 1_005.0, balance(), 0.001)
        assertEquals(CashRoutes.OPENING_BANK_BALANCE + 1_000.0, linked().single().balance, 0.001)
    }

    /** PIN step on the screen: the PIN typed on the pad, Confirm, then tap and hold. */
    private fun holdWithPin(typed: String) {
        val ui = compose!!
        ui.onNodeWithTag("tag_transfer_money_pin_input_screen").assertExists()
        // Each digit is tapped on the pad by its text, settling after each tap.
        typed.forEach { digit -> ui.onNodeWithText(digit.toString()).performClick(); cashIn.settle() }
        ui.onNodeWithTag("tag_confirm_button").performClick()
        cashIn.settle()
        // Tap and hold sends the transfer once Confirm has been tapped.
        ComposeSteps.tapAndHold(ui)
        cashIn.settle()
    }
}
