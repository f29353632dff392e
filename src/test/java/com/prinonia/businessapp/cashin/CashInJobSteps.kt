package com.prinonia.businessapp.cashin

import amountinput.CashInContract as AmountContract
import amountinput.AmountInputViewModel
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.cashin.processing.CashInContract as ProcessingContract
import app.cashin.processing.ProcessingViewModel
import app.cashin.pin.PinContract
import app.cashin.pin.PinInputViewModel
import cashin.ui.home.CashInContract as HomeContract
import cashin.ui.home.HomeViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.prinonia.businessapp.start.AppDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/**
 * The steps of the J12 job test (CashInJobTest runs them under the app's Robolectric runner, which
 * Kotlin test sources can't name): CashInActivity starts as RouteHandler starts it; its steps are driven
 * through the view models its screens use (customer → amount → PIN → processing), on the back-end stand-in.
 */
class CashInJobSteps(private val backend: Backend, private val compose: ComposeTestRule? = null) {

    companion object {
        const val AGENT = "01711111111"
        private const val CUSTOMER = "01822222222"
        const val PIN = "12345"
    }

    private val http = OkHttpClient()

    private fun post(path: String, body: JsonObject, token: String? = null): JsonObject {
        val request = Request.Builder().url(backend.url() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        http.newCall(request.build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** The agent logged in, as the login screen leaves the app (AppDriver.signIn). */
    fun signIn(app: BKashApplication): String = AppDriver.signIn(backend, AGENT, PIN)

    /** Idles the main looper (and lets the back-end calls come back) until [done] holds, for up to 30 s. */
    fun idleUntil(done: () -> Boolean) {
        repeat(30) {
            if (done()) return
            AppDriver.idle()
        }
    }

    /** Collects a view model's effects on the main thread while the test idles the looper. */
    fun <T> collect(effects: Flow<T>, scope: CoroutineScope): MutableList<T> {
        val seen = mutableListOf<T>()
        scope.launch { effects.collect { seen += it } }
        return seen
    }

    fun cashInValidatesTheCustomerAndMovesTheAgentsBalance() {
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        val accessToken = signIn(app)

        val activity = AppDriver.start(CashInActivity.createIntent(app, false, null)) as ComponentActivity
        assertTrue(activity is CashInActivity)
        val models = ViewModelProvider(activity)
        val scope = CoroutineScope(Dispatchers.Main.immediate)

        // Customer step: the number typed on the screen shows as no saved contact.
        compose?.run {
            onNodeWithTag("tag_cashin_wallet_input").performTextInput(CUSTOMER)
            idleUntil { onAllNodesWithTag("tag_contact_not_saved").fetchSemanticsNodes().isNotEmpty() }
            onNodeWithTag("tag_contact_not_saved").assertExists()
        }
        // Customer step: the typed wallet (no saved contact) and its agent's balance.
        val home = models[HomeViewModel::class.java]
        val homeEffects = collect(home.effects, scope)
        home.setEvent(HomeContract.CashInInput.Search(CUSTOMER))
        AppDriver.idle()
        home.setEvent(HomeContract.CashInInput.RefreshInput)
        idleUntil { homeEffects.isNotEmpty() }
        assertTrue("effects: $homeEffects", homeEffects.singleOrNull() is HomeContract.CashInEffect.CashInNavigation.ToAmountInput)
        val toAmount = homeEffects.filterIsInstance<HomeContract.CashInEffect.CashInNavigation.ToAmountInput>().single()
        assertEquals(CUSTOMER, toAmount.customerWallet)
        assertEquals(50_000.0, toAmount.availableBalance, 0.001)

        // Amount step: the customer is validated and the commission fetched for 1,000 taka.
        val amount = models[AmountInputViewModel::class.java]
        val amountEffects = collect(amount.effects, scope)
        amount.setEvent(AmountContract.CashInAction.Initialize(CashInType.CASH_IN, CUSTOMER, toAmount.availableBalance))
        amount.setEvent(AmountContract.CashInAction.InputAmount("1000"))
        amount.setEvent(AmountContract.CashInAction.RetryFlow)
        idleUntil { amountEffects.isNotEmpty() }
        assertTrue("effects: $amountEffects", amountEffects.singleOrNull() is AmountContract.CashInEffect.ToPinStep.ToPinInput)
        val toPin = amountEffects.filterIsInstance<AmountContract.CashInEffect.ToPinStep.ToPinInput>().single()
        assertEquals(1_000.0, toPin.amount, 0.001)
        assertEquals(4.0, toPin.commission, 0.001)

        // PIN step: the PIN keys come from the back end's pre-init, the agent's PIN is typed digit by digit.
        val pin = models[PinInputViewModel::class.java]
        val pinEffects = collect(pin.effects, scope)
        pin.setEvent(PinContract.PinEvent.Initialize(toPin.amount, toPin.commission, toAmount.availableBalance, false))
        idleUntil { pin.uiState.value.isPreInitSuccess }
        // A digit at a time, as a person types (each digit is encrypted off the main thread on one cipher).
        PIN.forEach { digit -> pin.setEvent(PinContract.PinEvent.DigitInput.InputPin(digit.toString())); AppDriver.idle() }
        pin.setEvent(PinContract.PinEvent.Next)
        idleUntil { pinEffects.isNotEmpty() }
        val encrypted = pinEffects.filterIsInstance<PinContract.PinEffect.PinStep.ToSelneNix>().singleOrNull()
        assertTrue("effects: $pinEffects", encrypted != null)

        // Processing step (after tap-and-hold): the cash-in goes through and the agent's balance moves.
        val processing = models[ProcessingViewModel::class.java]
        val processingEffects = collect(processing.effects, scope)
        processing.setEvent(ProcessingContract.Initialization.Initialize(
            1_000.0, CUSTOMER, encrypted!!.pinNonce, encrypted.encryptedPin, encrypted.geofence, CashInType.CASH_IN))
        idleUntil { processingEffects.isNotEmpty() }
        assertTrue("effects: $processingEffects", processingEffects.singleOrNull() is ProcessingContract.Effect.Navigation.ToSuccess)
        val success = processingEffects.filterIsInstance<ProcessingContract.Effect.Navigation.ToSuccess>().single()
        assertEquals(1_000.0, success.cashIn.amount, 0.001)
        assertEquals(49_004.0, success.cashIn.availableBalance, 0.001)
        val balance = post("balance/api/balance/current", JsonObject(), accessToken)
        assertEquals(49_004.0, balance["availableBalance"].asDouble, 0.001)
        scope.cancel()
    }
}
