package com.prinonia.businessapp.home

import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.flutter.bridge.FlutterEngineManager
import app.pigeon.PayBillHostApi
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.R
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.cashin.CashInActivity
import com.prinonia.businessapp.composables.ui.about.AboutActivity
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.login.PinPadLogin
import com.prinonia.businessapp.paybill.PayBillActivity
import com.prinonia.businessapp.referral.ReferralActivity
import com.prinonia.businessapp.reporting.ReportingActivity
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import com.prinonia.businessapp.ui.activity.LoginActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J10 in the feature screens (activities on ui.base.BaseActivity), after a login on the PIN pad (home not opened, so
 * the agent stays off): App info's Referral opens referral; in cash-in the agent-status switch opens the sheet, whose
 * Change now turns the agent on at the back end, and SAR opens the report; pay bill's drawer (opened by its Flutter
 * side) logs out: the login screen opens and the back end ends the session.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class DrawerInFeaturesJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private const val AGENT = "01711000110"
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

    /** Chooses the drawer item of the newest screen and returns the activity that it starts. */
    private fun choose(activity: Activity, item: Int): String? {
        compose.onAllNodes(hasText(activity.getString(item))).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // peek does not consume the started intent, so the next line still receives it.
        settleUntil(compose, "a started activity") { shadowOf(activity).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent. The result is null when that intent names no
        // component.
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    private fun openDrawer() {
        // The last tag belongs to the newest screen. Idling lets the drawer open before its items
        // are searched.
        compose.onAllNodes(hasTestTag("tag_toolbar_open_drawer")).onLast().performClick()
        AppDriver.idle()
    }

    @Test
    fun featureDrawersHandTheirRoutesOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Home is never opened, so the agent stays off, and the switch below can turn it on.
        PinPadLogin.logIn(backend, AGENT)

        val about = AppDriver.start(AboutActivity.createIntent(context))
        openDrawer()
        assertEquals(ReferralActivity::class.java.name, choose(about, R.string.referral))

        val cashIn = AppDriver.start(CashInActivity.createIntent(context, false, null))
        openDrawer()
        // Only an enabled switch is taken, and the last one belongs to cash-in.
        compose.onAllNodes(hasTestTag("tag_labeled_switch") and isEnabled()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        settleUntil(compose, hasTestTag("tag_agent_status"))
        compose.onAllNodes(hasText(cashIn.getString(R.string.agent_status_action))).onLast().performClick()
        // The wait is on the back end's state rather than the screen, so the change must actually
        // reach the server.
        settleUntil(compose, "the agent on") { backend.agentOn(AGENT) }
        openDrawer()
        assertEquals(ReportingActivity::class.java.name, choose(cashIn, R.string.sar))

        val payBill = AppDriver.start(PayBillActivity.createIntent(context, false))
        // Pay bill's drawer opens only when its Flutter side asks for it. This sends the message
        // Dart would send, with an encoded null because the call takes no arguments. The empty
        // lambda ignores the reply.
        FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger.send(
            "dev.flutter.pigeon.businessapp.PayBillHostApi.onEndDrawerOpenButtonClicked", PayBillHostApi.getCodec().encodeMessage(null)) {}
        assertEquals(LoginActivity::class.java.name, choose(payBill, R.string.logout))
        // Logout ends the session with no fixed timing, so the test polls the back end instead of
        // checking once.
        settleUntil(compose, "the session ended") { !backend.hasSession(AGENT) }
    }
}
