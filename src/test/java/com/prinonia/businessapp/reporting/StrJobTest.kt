package com.prinonia.businessapp.reporting

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.ReportingRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import app.jalnenor.model.TransactionRecord
import app.statement.details.Action
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J28 suspicious transaction report: a statement's transaction details hand RouteHandler an
 * Action.Report, which starts ReportingActivity.createReportIntent with the transaction; the status
 * check finds it unreported, the agent picks the suspicion type and writes the reason, checks and
 * submits the report, and the success sheet shows. The same transaction started again opens the
 * already-reported sheet instead.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class StrJobTest {

    companion object {
        private const val AGENT = "01711000002"
        private const val REASON = "The sender split one large payment into many small ones"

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

    /** The intent RouteHandler builds for Destination.STR from the details screen's Action.Report. */
    private fun reportIntent(action: Action.Report) = ReportingActivity.createReportIntent(
        ApplicationProvider.getApplicationContext(),
        TransactionRecord(id = action.trxId, date = action.time, amount = action.amount)
    )

    @Test
    fun transactionIsReportedOnce() {
        AppDriver.signIn(backend, AGENT, "12345")
        val action = Action.Report(trxId = "TXN8F3K2L", amount = 2500.0, time = Date())
        AppDriver.start(reportIntent(action))
        settle()

        compose.onNodeWithText("Select an option").performScrollTo().performClick()
        settle()
        // The type list is a dialog window: its row is clicked through its semantics action.
        compose.onNodeWithText("Split transactions").performSemanticsAction(SemanticsActions.OnClick)
        settle()
        compose.onNode(hasSetTextAction()).performTextInput(REASON)
        compose.onNodeWithText("Proceed").performClick()
        settle()
        compose.onNodeWithText(action.trxId).assertExists()
        compose.onNodeWithText("Proceed").performClick()
        settle()

        compose.onNodeWithText("Report submitted").assertExists()
        val report = backend.part(ReportingRoutes::class.java).transactionReports.getValue(action.trxId)
        assertEquals(AGENT, report.agent)
        assertEquals("SPLIT_TRANSACTIONS", report.fields["allegationType"])
        assertEquals(REASON, report.fields["reason"])

        AppDriver.start(reportIntent(action))
        settle()
        compose.onNodeWithText("Already reported").assertExists()
    }
}
