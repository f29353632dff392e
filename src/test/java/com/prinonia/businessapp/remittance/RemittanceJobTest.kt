package com.prinonia.businessapp.remittance

import android.app.Application
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.RemittanceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J21 remittance payout, from the intent RouteHandler builds: the home lists the partners, one is
 * chosen, its acknowledgement agreed, the customer verified by the back end, the remittance found by
 * its reference and amount (the back end computes the charge), and the PIN step opens; the
 * partners-by-country screen lists the chosen country's partners.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class RemittanceJobTest {

    companion object {
        private const val AGENT = "01711000001"
        private const val CUSTOMER = "01712345678"
        private const val NID = "1234567890"
        private const val REFERENCE = "4811203399"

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
    private fun logIn() {
        backend.registerWallet(AGENT, "12345")
        val token = backend.openSession(AGENT)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppDriver.setDeviceAndroidId()
        val core = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java)
        core.getCorePreference().setWallet(AGENT)
        core.getSessionPreference().setToken(Token(token, Date(), Date(System.currentTimeMillis() + 600_000)))
    }

    private fun waitFor(text: String? = null, tag: String? = null) {
        val matcher = if (text != null) hasText(text) else hasTestTag(tag!!)
        try {
            compose.waitUntil(20_000) {
                AppDriver.idle()
                compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("${text ?: tag} not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
        compose.mainClock.advanceTimeBy(400)
        AppDriver.idle()
    }

    private fun input(node: SemanticsNodeInteraction, text: String) {
        node.performTextInput(text)
        AppDriver.idle()
        compose.waitForIdle()
    }

    private fun start() {
        logIn()
        AppDriver.start(RemittanceActivity.createIntent(ApplicationProvider.getApplicationContext(), false))
    }

    @Test
    fun verifiesTheCustomerFindsTheRemittanceAndAsksForThePin() {
        start()
        tap("Gulf Exchange")
        tap("Agree")

        waitFor(text = "Customer wallet number")
        input(compose.onAllNodesWithTag("tag_input_field")[0], CUSTOMER)
        input(compose.onAllNodesWithTag("tag_input_field")[1], NID)
        tap("Verify")

        waitFor(tag = "tag_amount_input_screen")
        val routes = backend.part(RemittanceRoutes::class.java)
        assertEquals(1, routes.sessions())
        input(compose.onNodeWithTag("input_Reference number"), REFERENCE)
        input(compose.onNodeWithTag("input_Amount"), "25000")
        tap("Next")

        // The back end found the unpaid remittance for this customer and computed the charge.
        waitFor(tag = "TAG_PIN_PAD")
        compose.onNodeWithTag("tag_charge_amount").assertExists()
        waitFor(text = "+62.50")
        assertFalse(routes.paid("GULFX", REFERENCE))
    }

    @Test
    fun listsThePartnersOfTheChosenCountry() {
        start()
        tap("Country wise remittance partners")
        tap("Malaysia")
        waitFor(text = "Strait Remit")
        assertTrue(compose.onAllNodes(hasText("Gulf Exchange")).fetchSemanticsNodes().isEmpty())
        compose.onAllNodesWithTag("available_partners_list").onFirst().assertExists()
    }
}
