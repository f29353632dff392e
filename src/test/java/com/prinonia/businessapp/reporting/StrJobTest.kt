package com.prinonia.businessapp.reporting

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.ReportingRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import app.jalnenor.model.TransactionRecord
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.home.HomeFlow.tap
import com.prinonia.businessapp.login.PinPadLogin
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J28 suspicious transaction report: after a login through the login screen (and the agent's status turned
 * on), a cash-in's details in the home statement hand RouteHandler an Action.Report, which starts
 * ReportingActivity.createReportIntent with the transaction; the status check finds it unreported, the agent
 * picks the suspicion type and writes the reason, checks and submits the report, and the success sheet
 * shows. The same transaction started again opens the
 * already-reported sheet instead.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class StrJobTest {

    companion object {
        private const val AGENT = "01711000002"
        private const val CUSTOMER = "01812000028"
        private const val REASON = "The sender split one large payment into many small ones & sent 90% at night"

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

    /** Lets the app's calls come back and the screens' timed steps (transitions, sheets) run. */
    private fun settle() {
        AppDriver.idle()
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
    }

    @Test
    fun transactionIsReportedOnce() {
        // A cash-in on the agent's ledger; its statement details offer Report when the login answer offers STR
        // (the login through the login screen).
        HomeRoutes.record(AGENT, "Cash In", 1, CUSTOMER, 2500.0, false)
        val home = PinPadLogin.openHome(backend, AGENT)
        PinPadLogin.turnAgentOn(backend, home, AGENT)
        tap(compose, "Statements")
        tap(compose, CUSTOMER)
        settleUntil(compose, hasText("Report"))
        // The details sheet may reach below the screen: its Report button is clicked through its semantics action.
        compose.onAllNodesWithText("Report").onLast().performSemanticsAction(SemanticsActions.OnClick)
        var next = shadowOf(home).nextStartedActivity
        repeat(15) { if (next == null) { AppDriver.idle(); next = shadowOf(home).nextStartedActivity } }
        assertEquals(ReportingActivity::class.java.name, next?.component?.className)
        val trxId = next!!.getParcelableExtra<TransactionRecord>("transaction_info")!!.id
        AppDriver.start(next)
        settleUntil(compose, hasText("Select an option"))
        compose.onNodeWithText("Select an option").performScrollTo().performClick()
        settleUntil(compose, hasText("Split transactions"))
        // The type list is a dialog window: its row is clicked through its semantics action.
        compose.onNodeWithText("Split transactions").performSemanticsAction(SemanticsActions.OnClick)
        settle()
        // Typed as a person types, a word and its space at a time: each space stays between the words.
        val words = REASON.split(" ")
        words.forEachIndexed { i, word ->
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(if (i < words.lastIndex) "$word " else word)
            settle()
        }
        compose.onNodeWithText("Proceed").performClick()
        settleUntil(compose, hasText(trxId))
        compose.onAllNodesWithText(trxId).onLast().assertExists()
        compose.onNodeWithText("Proceed").performClick()
        settleUntil(compose, hasText("Report submitted"))
        compose.onNodeWithText("Report submitted").assertExists()
        val report = backend.part(ReportingRoutes::class.java).transactionReports.getValue(trxId)
        assertEquals(AGENT, report.agent)
        assertEquals("SPLIT_TRANSACTIONS", report.fields["allegationType"])
        assertEquals(REASON, report.fields["reason"])

        AppDriver.start(next)
        settleUntil(compose, hasText("Already reported"))
        compose.onNodeWithText("Already reported").assertExists()
    }
}
