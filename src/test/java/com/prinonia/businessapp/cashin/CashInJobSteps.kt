package com.prinonia.businessapp.cashin

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps
import kotlinx.coroutines.CoroutineScope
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
 * Kotlin test sources can't name): CashInActivity starts as RouteHandler starts it; the agent types and taps
 * on its screens (customer → amount → PIN → tap and hold → processing → success), on the back-end stand-in.
 */
class CashInJobSteps(private val backend: Backend, private val compose: ComposeTestRule? = null) {

    /**
     * Public so CashInJobTest can use the same wallets and PIN.
     */
    companion object {
        const val AGENT = "01711111111"
        const val CUSTOMER = "01822222222"
        const val PIN = "12345"
    }

    private val http = OkHttpClient()

    /** The session token of the agent signed in by [cashInValidatesTheCustomerAndMovesTheAgentsBalance]. */
    lateinit var token: String

    fun post(path: String, body: JsonObject, token: String? = null): JsonObject {
        val request = Request.Builder().url(backend.url() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        // With a null token the call is made without an Authorization header.
        if (token != null) request.header("Authorization", "Bearer $token")
        http.newCall(request.build()).execute().use {
            // The body must be a JSON object; anything else throws.
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    /** The agent logged in, as the login screen leaves the app (AppDriver.signIn). */
    fun signIn(app: BKashApplication): String = AppDriver.signIn(backend, AGENT, PIN)

    /** Idles the main looper (and lets the back-end calls come back) until [done] holds, for up to 30 s. */
    fun idleUntil(done: () -> Boolean) = AppDriver.idleUntil(done)

    /** Collects a view model's effects on the main thread while the test idles the looper. */
    fun <T> collect(effects: Flow<T>, scope: CoroutineScope): MutableList<T> {
        val seen = mutableListOf<T>()
        // The list fills only while the scope lives and the main looper is idled.
        scope.launch { effects.collect { seen += it } }
        return seen
    }

    /**
     * The screen steps need a compose rule; without one they throw.
     */
    fun settle() = ComposeSteps.settle(compose!!)

    fun settleUntil(matcher: SemanticsMatcher) = ComposeSteps.settleUntil(compose!!, matcher)

    /**
     * A substring match, so "Successful" is found inside a longer text.
     */
    fun settleUntilShown(text: String) = settleUntil(hasText(text, substring = true))

    /**
     * Cash-in on the screens, as the agent does it, up to the success screen.
     * The agent's balance of 50,000 falls by the 1,000 cashed in less the 4 taka commission.
     */
    fun cashInValidatesTheCustomerAndMovesTheAgentsBalance() {
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        token = signIn(app)
        val ui = compose!!
        // The screens' clock moves only when the steps settle it.
        ui.mainClock.autoAdvance = false
        assertTrue(AppDriver.start(CashInActivity.createIntent(app, false, null)) is CashInActivity)
        settleUntil(hasTestTag("tag_cashin_wallet_input"))

        // Customer step: the number typed on the screen shows as no saved contact.
        ui.onNodeWithTag("tag_cashin_wallet_input").performTextInput(CUSTOMER)
        // This tag shows the typed number was taken as not a saved contact.
        settleUntil(hasTestTag("tag_contact_not_saved"))
        ui.onNodeWithText("Proceed").performClick()
        settleUntil(hasTestTag("tag_input_amount"))

        // Amount step: 1,000 taka, then Proceed (the customer is validated, the commission fetched).
        ui.onNode(hasSetTextAction()).performTextInput("1000")
        settle()
        ui.onNodeWithText("Proceed").performClick()
        settle()

        // PIN step: the PIN keys come from the back end's pre-init; the PIN box opens the pad, the PIN is typed.
        settleUntilShown("4.00")
        ui.onNodeWithText("Amount").assertExists()
        ui.onNodeWithTag("tag_pin_input_box").performClick()
        settleUntil(hasTestTag("TAG_PIN_PAD"))
        PIN.forEach { digit -> ui.onNodeWithText(digit.toString()).performClick(); settle() }
        ui.onNodeWithTag("tag_btn_confirm").performClick()
        settle()

        // Tap and hold until the hold completes; processing, then the success screen.
        settleUntil(hasText("New balance"))
        ComposeSteps.tapAndHold(ui)
        settleUntilShown("Successful")
        ui.onNodeWithText("৳1000.00").assertExists()
        // 50,000 less the 1,000 cashed in, plus the 4 taka commission, gives 49,004.
        ui.onNodeWithText("৳49004.00").assertExists()
        val balance = post("balance/api/balance/current", JsonObject(), token)
        // The back end's balance must agree with the one on screen.
        assertEquals(49_004.0, balance["availableBalance"].asDouble, 0.001)
    }
}
