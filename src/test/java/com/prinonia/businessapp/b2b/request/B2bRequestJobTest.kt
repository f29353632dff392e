package com.prinonia.businessapp.b2b.request

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.B2bRoutes
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J15 B2B request: GarteNexActivity as RouteHandler starts it; the agent picks an e-money request,
 * types the amount, enters the PIN, taps and holds, and the request reaches its distributor: the back
 * end holds it and the success screen shows.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class B2bRequestJobTest {

    companion object {
        private const val AGENT = "01711000015"
        private const val DISTRIBUTOR = "01911000015"
        private const val NAMED_AGENT = "01711000215"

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
    private fun logIn(agent: String) {
        backend.registerWallet(agent, "12345")
        val token = backend.openSession(agent)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppDriver.setDeviceAndroidId()
        val core = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java)
        core.getCorePreference().setWallet(agent)
        core.getSessionPreference().setToken(Token(token, Date(), Date(System.currentTimeMillis() + 600_000)))
    }

    private fun settle() = ComposeSteps.settle(compose)

    /** From the B2B request home: e-money, [amount] for the distributor [distributorName], PIN, tap and hold, until the request is sent. */
    private fun sendEMoneyRequest(agent: String, distributorName: String, amount: String) {
        logIn(agent)
        compose.mainClock.autoAdvance = false
        B2bRoutes.assignDistributor(agent, DISTRIBUTOR, distributorName)
        AppDriver.start(GarteNexActivity.createIntent(ApplicationProvider.getApplicationContext()))
        settleUntil(compose, hasText("E-money request"))

        // Home: e-money, then the amount for the distributor.
        compose.onNodeWithText("E-money request").performClick()
        settleUntil(compose, hasText(distributorName))
        compose.onNodeWithText(distributorName).assertExists()
        compose.onNode(hasSetTextAction()).performTextInput(amount)
        settleUntil(compose, hasText("Proceed") and isEnabled())
        compose.onNodeWithText("Proceed").performClick()
        settleUntil(compose, hasTestTag("tag_pin_done_button"))

        // PIN, then the pad's done key.
        "12345".forEach { digit -> compose.onNodeWithText(digit.toString()).performClick(); settle() }
        settleUntil(compose, hasTestTag("tag_pin_done_button") and isEnabled())
        compose.onNodeWithTag("tag_pin_done_button").performClick()
        settle()

        // Tap and hold until the hold completes.
        ComposeSteps.tapAndHold(compose)
        settleUntil(compose, hasText("E-money request sent"))
    }

    @Test
    fun eMoneyRequestReachesTheDistributor() {
        sendEMoneyRequest(AGENT, "Dhaka Distribution", "2000")

        compose.onNodeWithText("E-money request sent").assertExists()
        compose.onNodeWithText("৳2000.00").assertExists()
        compose.onNode(SemanticsMatcher("a time as hh:mma dd/MM/yy") { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.matches(Regex("\\d\\d:\\d\\d[ap]m \\d\\d/\\d\\d/\\d\\d")) } }).assertExists()
        val request = B2bRoutes.requestsOf(AGENT).single()
        assertEquals(DISTRIBUTOR, request.businessWallet)
        assertEquals("B2B_RECEIVE", request.requestType)
        assertEquals(2000.0, request.amount, 0.001)
    }

    /** A distributor whose name holds an ampersand: its name goes from step to step and the request is sent. */
    @Test
    fun aDistributorNamedWithAnAmpersandGetsTheRequest() {
        sendEMoneyRequest(NAMED_AGENT, "Rahim & Sons", "300")
    }
}
