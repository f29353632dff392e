package com.prinonia.businessapp.remittance

import android.app.Application
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.model.Geofence
import app.model.Token
import app.common.GsonHelper
import app.di.providers2.BrowserRoute
import app.remittance.nav.RemittanceRoute
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.RemittanceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.remittance.data.remote.settings.PageSettingsResponse
import com.squareup.moshi.Moshi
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
import processing.CustomerInputContract
import processing.ProcessingViewModel
import remit.model.Partner
import remit.model.Secret
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * J21 remittance payout, from the intent RouteHandler builds: partners by country list the chosen
 * country's partners; from the home's list a partner is chosen, its acknowledgement agreed, the
 * customer verified by the back end, the remittance found by its reference and amount (the back end
 * computes the charge) and the PIN step shows the total; the agent's PIN typed on the pad and the
 * tap and hold lead to processing, which pays the remittance out once (the back end takes the PIN
 * that the app encrypted with the session's pre-init keys), and a second payout of it fails.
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
            org.robolectric.shadows.ShadowLog.stream = System.out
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

    private fun tapTag(tag: String) {
        waitFor(tag = tag)
        compose.onNodeWithTag(tag).performClick()
        AppDriver.idle()
    }

    private fun input(node: SemanticsNodeInteraction, text: String) {
        node.performTextInput(text)
        AppDriver.idle()
        compose.waitForIdle()
    }

    @Test
    fun paysOutTheRemittanceOfAVerifiedCustomerOnce() {
        logIn()
        val activity = AppDriver.start(RemittanceActivity.createIntent(ApplicationProvider.getApplicationContext(), false))
            as RemittanceActivity

        // Partners by country: the chosen country's partners only; back to the home's list.
        tap("Country wise remittance partners")
        tap("Malaysia")
        waitFor(text = "Strait Remit")
        assertTrue(compose.onAllNodes(hasText("Gulf Exchange")).fetchSemanticsNodes().isEmpty())
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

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
        waitFor(text = "+ ৳62.50")
        waitFor(text = "৳25062.50")
        waitFor(text = "Partner")
        assertFalse(routes.paid("GULFX", REFERENCE))
        val sessionId = routes.sessionOf(CUSTOMER)!!

        // The agent's PIN on the pad, then tap and hold: processing pays the remittance out.
        "12345".forEach { tapTag("tag_pin_digit_$it") }
        tapTag("tag_pin_done_button")
        waitFor(tag = "tag_arc_button_canvas")
        compose.onNodeWithTag("tag_arc_button_canvas").performTouchInput { down(center) }
        compose.mainClock.advanceTimeBy(1_500) // the hold completes with the finger down; the screen moves on
        AppDriver.idle()
        waitFor(tag = "remittance_success_screen")
        // The init answer's updateTime, formatted as hh:mma dd/MM/yy.
        val today = java.text.SimpleDateFormat("dd/MM/yy", java.util.Locale.ENGLISH).format(Date())
        assertTrue(compose.onAllNodes(hasText(today, substring = true)).fetchSemanticsNodes().isNotEmpty())
        assertTrue(routes.paid("GULFX", REFERENCE))
        assertEquals(0, routes.sessions())

        // A second payout of the same remittance, as the processing step sends it, is refused (the
        // fail route).
        val processing = ViewModelProvider(activity)[ProcessingViewModel::class.java]
        val effects = mutableListOf<CustomerInputContract.Effect>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { processing.effects.collect { effects += it } }
        processing.setEvent(CustomerInputContract.Event.AuthorizeFailedEvent(
            Partner("GULFX", "Gulf Exchange", "", ""), Secret(REFERENCE, "4811-203-399"), sessionId,
            "nonce", "encrypted-pin", Geofence(0, 0.0, "N")
        ))
        idleUntil { effects.isNotEmpty() }
        assertTrue("effects: $effects", effects.single() is CustomerInputContract.Effect.Navigation.Failed)
        scope.cancel()
    }

    /** A failure message, a partner and a terms link that hold '&', '%' or '#' reach their screens whole. */
    @Test
    fun routeArgumentsWithReservedCharactersArriveWhole() {
        val nav = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable(RemittanceRoute.CustomerVerificationFailedRoute.route) {}
                composable(RemittanceRoute.CustomerInputRoute.route) {}
                composable(BrowserRoute.BrowserWithArgsRoute.route) {}
            }
        }
        fun argument(route: String, name: String): String? = nav.navigate(route).let { nav.currentBackStackEntry!!.arguments!!.getString(name) }
        val partner = Partner("GULFX", "Gulf & Co", "https://cdn.example/gulf.png?w=64&h=64", "https://gulf.example/terms?lang=en&v=2%2B1#top")
        val message = "Wallet & NID do not match (100%)"
        assertEquals(message, argument(RemittanceRoute.CustomerVerificationFailedRoute.buildPath(partner, message), "failureMessage"))
        assertEquals(partner, GsonHelper.fromJson(argument(RemittanceRoute.CustomerInputRoute.buildPath(partner), "partner")!!, Partner::class.java))
        assertEquals(partner.termsAndConditions, argument(BrowserRoute.BrowserWithArgsRoute.buildRoute("Terms & conditions", partner.termsAndConditions), "url"))
    }

    @Test
    fun partnerAmountSettingsWithAKeyTheAppDoesNotKnowStillParse() {
        val amount = Moshi.Builder().build().adapter(PageSettingsResponse.Partner.Amount::class.java).fromJson(
            """{"currency":"BDT","keyboardType":"number","label":"Amount","hint":"","validate":true,"regex":"[0-9]+","maxLen":9,"min":1,"max":500000}"""
        )!!
        assertEquals(500_000, amount.max)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(30) {
            if (done()) return
            AppDriver.idle()
            Thread.sleep(100)
        }
    }
}
