package com.prinonia.businessapp.microfinance

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.backend.MicrofinanceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import receipt.ReceiptScreenViewModel

/**
 * J22 microfinance installment collection, from MicrofinanceActivity as RouteHandler starts it, on the
 * back-end stand-in: the organisations are listed, the member typed on the customer screen is looked up, the
 * preview shows them, the products screen offers their installments (the mandatory loan selected with its late
 * fine) and proceeding asks the back end for the charge, which opens the PIN step. The agent's PIN is typed on
 * the pad and the tap-and-hold confirms: the payment goes through, the member's dues go down and the receipts
 * list the collection.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class MicrofinanceJobTest {

    companion object {
        private const val AGENT = "01711000001"
        private const val MEMBER = "100234"

        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "AddMoney", 7, "CBL", 50_000.0, true)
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
    private fun logIn() {
        backend.registerWallet(AGENT, "12345")
        val token = backend.openSession(AGENT)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppDriver.setDeviceAndroidId()
        val core = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java)
        core.getCorePreference().setWallet(AGENT)
        core.getSessionPreference().setToken(Token(token, Date(), Date(System.currentTimeMillis() + 600_000)))
    }

    private fun waitFor(text: String) {
        try {
            compose.waitUntil(20_000) {
                AppDriver.idle()
                compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; back-end calls: " + backend.part(MicrofinanceRoutes::class.java).calls()
                + "; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
        compose.mainClock.advanceTimeBy(400)
        AppDriver.idle()
    }

    @Test
    fun collectsAnInstallmentAndListsItsReceipt() {
        logIn()
        val app = ApplicationProvider.getApplicationContext<BKashApplication>()
        val activity = AppDriver.start(MicrofinanceActivity.createIntent(app, false)) as ComponentActivity
        val calls = backend.part(MicrofinanceRoutes::class.java).calls()

        // Organisations -> customer input (the partner's page settings) -> preview of the member.
        tap("Green Savings Society")
        waitFor("Member of Green Savings Society")
        compose.onNode(hasSetTextAction()).performTextInput(MEMBER)
        tap("Next")
        waitFor("Rahima Khatun")
        assertTrue(calls.toString(), calls.any { it.startsWith("/api/microfinance/partners/GSS/installment-info ") && it.contains(MEMBER) })

        // Products: the mandatory loan comes selected for 1,200 + 50 fine; proceeding asks for the charge.
        tap("Confirm")
        waitFor("General loan")
        tap("Next")
        waitFor("Enter PIN")
        val charge = calls.last { it.startsWith("/api/microfinance/partners/GSS/transaction/pre-validation ") }
        assertTrue(charge, charge.contains("\"amount\":1250"))

        // PIN on the pad (its keys come from the back end's pre-init), then tap and hold: the payment goes through.
        AppDriver.idle()
        "12345".forEach { digit -> compose.onNodeWithTag("tag_pin_digit_$digit").performClick() }
        compose.onNodeWithTag("tag_pin_done_button").performClick()
        waitFor("Tap and hold to collect")
        // Held until the hold completes: the screen moves on to the payment.
        compose.onNodeWithTag("tag_arc_button_canvas", useUnmergedTree = true).performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(1_500)
        waitFor("Installment collected")
        assertEquals(0.0, backend.part(MicrofinanceRoutes::class.java).owed("GSS", MEMBER, "LOAN-01")!!, 0.001)
        assertEquals(200.0, backend.part(MicrofinanceRoutes::class.java).owed("GSS", MEMBER, "SAV-01")!!, 0.001)

        // Receipts: the collection is listed for the agent.
        val receipts = ViewModelProvider(activity)[ReceiptScreenViewModel::class.java]
        repeat(30) { if (receipts.state.value.receipts.isEmpty()) AppDriver.idle() }
        val receipt = receipts.state.value.receipts.single()
        assertEquals(1250.0, receipt.amount, 0.001)
        assertEquals("Rahima Khatun", receipt.memberName)
        assertEquals("Green Savings Society", receipt.orgName)
    }
}
