package com.prinonia.businessapp.customerservice

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.flutter.bridge.FlutterEngineManager
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.CustomerServiceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J24 customer service request, from CustomerServiceActivity.createIntent (RouteHandler's call): the
 * services from the back end -> a service -> the customer's number (the back end opens a request and
 * sends the customer an SRN) -> the SRN typed: a wrong one is refused and must be typed again, the
 * one sent moves the request on in the service's mode: manual, the acknowledgement sheet before the
 * documents upload; automatic, the face-scan instructions, then the liveliness check on the session
 * that the back end opens for it.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class CustomerServiceJobTest {

    companion object {
        private const val AGENT = "01711000024"
        private const val CUSTOMER = "01812345024"
        private const val FACE_SCANNED = "01912345024"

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

    private fun waitFor(text: String) {
        compose.waitUntil(20_000) {
            AppDriver.idle()
            compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theSrnSentToTheCustomerMovesTheRequestOnInItsServicesMode() {
        AppDriver.signIn(backend, AGENT, "12345")
        val activity = AppDriver.start(CustomerServiceActivity.createIntent(ApplicationProvider.getApplicationContext()))
        waitFor("Account Unblock")
        compose.onNodeWithText("Account Unblock").performClick()
        settle()

        waitFor("Customer's account number")
        compose.onNode(hasSetTextAction()).performTextInput(CUSTOMER)
        compose.onNodeWithText("Send SRN").performClick()
        settle()

        val routes = backend.part(CustomerServiceRoutes::class.java)
        waitFor("SRN sent to $CUSTOMER")
        val request = routes.sessionOf(CUSTOMER)
        assertEquals(AGENT, request.agent)
        assertEquals("ACCOUNT_UNBLOCK", request.service)
        // The SRN screen's button reads the SRN screen's own label from the page settings.
        compose.onNodeWithTag("tag_proceed_button").assert(hasText("Verify"))

        // A wrong SRN is refused; the one sent to the customer is accepted.
        val wrong = if (request.srn == "000000") "111111" else "000000"
        compose.onNode(hasSetTextAction()).performTextInput(wrong)
        compose.onNodeWithTag("tag_proceed_button").performClick()
        settleUntil(compose, "the error dialog") { activity.window.decorView.findViewById<View>(core.R.id.btn_close) != null }
        assertEquals("SRN_SENT", request.status)
        // The refusal shows in the error dialog with the back end's message, which the agent closes.
        val message = activity.window.decorView.findViewById<TextView>(core.R.id.tv_description)
        assertEquals("The SRN does not match the one sent to the customer", message?.text?.toString())
        val close = activity.window.decorView.findViewById<View>(core.R.id.btn_close)
        assertNotNull("error dialog", close)
        close!!.performClick()
        settle()

        compose.onNode(hasSetTextAction()).performTextReplacement(request.srn)
        compose.onNodeWithTag("tag_proceed_button").performClick()
        settle()

        waitFor("The customer's documents are needed")
        compose.onNodeWithTag("tag_acknowledgement_screen").assertExists()
        assertEquals("DOCUMENTS_PENDING", request.status)
        val validations = routes.calls().filter { it.startsWith("/api/customer-service/srn/validate ") }
        assertEquals(validations.toString(), 2, validations.size)
        assertTrue(validations.last(), validations.last().contains(request.srn))

        // An automatic service: its valid SRN leads to the face-scan instructions, then the liveliness
        // check on the session that the back end opens for the face scan.
        // (The first activity stays, under the new one: the new screen's nodes are the last found.)
        AppDriver.start(CustomerServiceActivity.createIntent(ApplicationProvider.getApplicationContext()))
        waitFor("SIM Replacement")
        compose.onNodeWithText("SIM Replacement").performClick()
        settle()
        waitFor("Customer's account number")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(FACE_SCANNED)
        compose.onAllNodes(hasTestTag("tag_proceed_button")).onLast().performClick()
        settle()

        waitFor("SRN sent to $FACE_SCANNED")
        val scan = routes.sessionOf(FACE_SCANNED)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(scan.srn)
        compose.onAllNodes(hasTestTag("tag_proceed_button")).onLast().performClick()
        settle()

        waitFor("Hold the phone at eye level")
        assertEquals("FACE_SCAN_PENDING", scan.status)
        // The liveliness SDK is the Flutter side (not in the tree): what the app sends it to start is kept.
        val sdkStarts = CopyOnWriteArrayList<String>()
        FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger
            .setMessageHandler("dev.flutter.pigeon.businessapp.BEyeFlutterApi.initialize") { message, reply ->
                val bytes = ByteArray(message!!.remaining())
                message.get(bytes)
                sdkStarts.add(String(bytes, Charsets.ISO_8859_1))
                reply.reply(null)
            }
        compose.onAllNodes(hasTestTag("tag_proceed_button")).onLast().performClick()
        settle()
        compose.waitUntil(20_000) {
            AppDriver.idle()
            compose.onAllNodes(hasTestTag("tag_liveliness_check_screen")).fetchSemanticsNodes().isNotEmpty()
        }
        val init = routes.calls().single { it.startsWith("/api/customer-service/automatic-mode/init ") }
        assertTrue(init, init.contains(AGENT))
        // The back end keeps the face-scan request under its number, so the next request gets a new one.
        assertEquals(scan.number, routes.requests().single().number)
        compose.waitUntil(20_000) {
            AppDriver.idle()
            sdkStarts.isNotEmpty()
        }
        // It starts the SDK for this customer, with the gestures of the back end's session.
        assertTrue(sdkStarts.single().contains(FACE_SCANNED))
        assertTrue(sdkStarts.single().contains("TURN_LEFT"))
    }
}
