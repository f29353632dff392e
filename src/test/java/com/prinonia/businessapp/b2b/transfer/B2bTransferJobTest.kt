package com.prinonia.businessapp.b2b.transfer

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import com.google.gson.JsonParser
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.B2bRoutes
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J14 B2B transfer: ZenneBexActivity as RouteHandler starts it; the agent types an amount, enters the
 * PIN, taps and holds, and the transfer to its distributor's business wallet goes through: the success
 * screen shows and the back end has moved the agent's balance; with a wrong PIN the flow goes back to the PIN
 * step and nothing moves.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class B2bTransferJobTest {

    companion object {
        private const val AGENT = "01711000014"
        private const val OTHER_AGENT = "01711000114"
        private const val NAMED_AGENT = "01711000214"
        private const val DISTRIBUTOR = "01911000014"

        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The agent as the login screen leaves things: wallet and token saved, the session open. */
    private fun logIn(agent: String = AGENT): String {
        backend.registerWallet(agent, "12345")
        val token = backend.openSession(agent)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppDriver.setDeviceAndroidId()
        val core = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java)
        core.getCorePreference().setWallet(agent)
        core.getSessionPreference().setToken(Token(token, Date(), Date(System.currentTimeMillis() + 600_000)))
        return token
    }

    private fun settle() = ComposeSteps.settle(compose)

    /** The agent with 20,000 taka and its distributor, on the transfer's amount screen; 1,500 taka typed. */
    private fun startTransfer(agent: String, distributorName: String = "Dhaka Distribution"): android.app.Activity {
        compose.mainClock.autoAdvance = false
        HomeRoutes.record(agent, "AddMoney", 7, "CBL", 20_000.0, true)
        B2bRoutes.assignDistributor(agent, DISTRIBUTOR, distributorName)
        val activity = AppDriver.start(ZenneBexActivity.createIntent(ApplicationProvider.getApplicationContext(), false))
        settleUntil(compose, hasText(distributorName))

        // Amount: the distributor's business wallet is shown; 1,500 taka typed.
        compose.onNodeWithText(distributorName).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("1500")
        settleUntil(compose, hasText("Proceed") and isEnabled())
        compose.onNodeWithText("Proceed").performClick()
        settle()
        return activity
    }

    /** Types the PIN, confirms, then taps and holds until the hold completes. */
    private fun confirmWithPin(pin: String) {
        settleUntil(compose, hasText("Confirm"))
        pin.forEach { digit -> compose.onNodeWithText(digit.toString()).performClick(); settle() }
        settleUntil(compose, hasText("Confirm") and isEnabled())
        compose.onNodeWithText("Confirm").performClick()
        settle()
        ComposeSteps.tapAndHold(compose)
    }

    private fun balanceOf(token: String): Double = OkHttpClient().newCall(
        Request.Builder().url(backend.url() + "balance/api/balance/current")
            .header("Authorization", "Bearer $token")
            .post("{}".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["availableBalance"].asDouble }

    @Test
    fun transferMovesTheAgentsBalanceToItsDistributor() {
        val token = logIn()
        startTransfer(AGENT)
        confirmWithPin("12345")
        settleUntil(compose, hasText("Transfer successful"))
        compose.onNodeWithText("Transfer successful").assertExists()
        compose.onNode(SemanticsMatcher("a time as hh:mma dd/MM/yy") { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.matches(Regex("\\d\\d:\\d\\d[ap]m \\d\\d/\\d\\d/\\d\\d")) } }).assertExists()
        assertEquals(18_500.0, balanceOf(token), 0.001)
    }

    /** A distributor whose name holds an ampersand: its name goes from step to step and the transfer goes through. */
    @Test
    fun aDistributorNamedWithAnAmpersandIsPaidAllTheSame() {
        val token = logIn(NAMED_AGENT)
        startTransfer(NAMED_AGENT, "Rahim & Sons")
        confirmWithPin("12345")
        settleUntil(compose, hasText("Transfer successful"))
        assertEquals(18_500.0, balanceOf(token), 0.001)
    }

    /** A wrong PIN: the back end refuses it, the flow goes back to the PIN step with the error, nothing moves. */
    @Test
    fun aWrongPinGoesBackToThePinStep() {
        val token = logIn(OTHER_AGENT)
        val activity = startTransfer(OTHER_AGENT)
        confirmWithPin("54321")
        settleUntil(compose, "the wrong-PIN error") { AppDriver.screenText(activity).contains("Wrong PIN, please try again") }
        compose.onNodeWithText("Confirm").assertExists()
        assertTrue(AppDriver.screenText(activity).toString(), AppDriver.screenText(activity).contains("Wrong PIN, please try again"))
        assertEquals(20_000.0, balanceOf(token), 0.001)
    }
}
