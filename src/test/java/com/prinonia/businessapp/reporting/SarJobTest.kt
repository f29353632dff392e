package com.prinonia.businessapp.reporting

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithTag
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.ReportingRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.login.PinPadLogin
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J27 suspicious activity report: after a login through the login screen (and the agent's status turned
 * on), the home drawer's SAR entry starts ReportingActivity.createIntent; the agent fills the form (account,
 * activity type), then the details (reason), submits, and the success sheet shows; the back end holds the
 * report as the form sent it.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class SarJobTest {

    companion object {
        private const val AGENT = "01711000001"
        private const val SUSPECT = "01812345678"
        private const val REASON = "Many small cash-ins from unknown senders every hour"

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

    @Test
    fun reportIsSubmittedAndTheSuccessSheetOpens() {
        // The drawer's SAR opens when the login answer offers it (the login through the login screen).
        val home = PinPadLogin.openHome(backend, AGENT)
        PinPadLogin.turnAgentOn(backend, home, AGENT)
        settleUntil(compose, hasTestTag("tag_drawer_icon"))
        compose.onNodeWithTag("tag_drawer_icon").performClick()
        AppDriver.idle()
        compose.onNodeWithText("SAR").performSemanticsAction(SemanticsActions.OnClick)
        var next = shadowOf(home).nextStartedActivity
        repeat(10) { if (next == null) { AppDriver.idle(); next = shadowOf(home).nextStartedActivity } }
        assertEquals(ReportingActivity::class.java.name, next?.component?.className)
        AppDriver.start(next)
        settleUntil(compose, hasText("Select activity type"))

        compose.onNode(hasSetTextAction()).performTextInput(SUSPECT)
        compose.onNodeWithText("Select activity type").performScrollTo().performClick()
        settleUntil(compose, hasText("Fraud & scam"))
        // The type list is a dialog window: its row is clicked through its semantics action. The type's
        // name, with its ampersand, goes to the details step in the report.
        compose.onNodeWithText("Fraud & scam").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Proceed").performClick()
        settleUntil(compose, hasText("Activity details"))
        compose.onAllNodes(hasSetTextAction()).let { fields ->
            fields[fields.fetchSemanticsNodes().size - 1].performTextInput(REASON)
        }
        compose.onNodeWithText("Proceed").performClick()
        settleUntil(compose, hasText("Report submitted"))
        compose.onNodeWithText("Report submitted").assertExists()
        val report = backend.part(ReportingRoutes::class.java).activityReports.single()
        assertEquals(AGENT, report.agent)
        assertEquals(SUSPECT, report.fields["accountNumber"])
        assertEquals("FRAUD", report.fields["allegationType"])
        assertEquals(REASON, report.fields["reason"])
    }
}
