package app.base2

import agentstatus.nav.AgentStatusRoute
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.common.Destination
import app.model.AppSettings
import app.model.EventRequest
import com.prinonia.businessapp.cashin.CashInActivity
import com.prinonia.businessapp.cashmanagement.CashManagementActivity
import com.prinonia.businessapp.composables.ui.about.AboutActivity
import com.prinonia.businessapp.referral.ReferralActivity
import com.prinonia.businessapp.reporting.ReportingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Which routes open at once, which wait for the feature switch and the agent's status, and what they carry. */
@RunWith(RobolectricTestRunner::class)
class RouteGatingTest {

    /**
     * A Robolectric activity whose shadow captures every activity the handler starts.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The graph holds only home and the agent-status modal. A route to anywhere else would fail to
     * navigate.
     */
    private val navController = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "home") {
            composable("home") {}
            composable(AgentStatusRoute.ModalRoute.route) {}
        }
    }

    /**
     * These three are enabled by default. TransferMoney is not in the list.
     */
    private val gated = listOf(Destination.CashIn, Destination.SAR, Destination.AddMoney).map { it.name }

    /**
     * Runs the handler once and returns the intent it started, or null if it started none.
     * nextStartedActivity consumes the intent, so each call sees only its own.
     */
    private fun open(settings: AppSettings, name: String, params: Map<String, Any> = emptyMap()): Intent? {
        RouteHandler().setUp(activity, navController, settings, EventRequest(name, params))
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Geofence and delink are on unless a test copies the settings with other values.
     */
    private fun settings(agentOn: Boolean, enabled: List<String> = gated) =
        AppSettings(agentStatus = agentOn, enableGeofence = true, enableDelink = true, enabledFeatureRoutes = enabled)

    @Test
    fun aGatedRouteNotEnabledOpensNothing() {
        for (agentOn in listOf(true, false)) {
            // The agent's status does not matter here. A route missing from the enabled list
            // neither starts a screen nor opens the modal.
            assertNull(open(settings(agentOn, enabled = listOf(Destination.SAR.name)), Destination.CashIn.name))
            assertNull(open(settings(agentOn, enabled = emptyList()), Destination.SAR.name))
        }
        // Nothing navigated away from home either.
        assertEquals("home", navController.currentDestination?.route)
    }

    @Test
    fun anEnabledRouteWithTheAgentOffAsksToSwitchItOn() {
        // With the agent off, no screen starts and the modal is shown instead.
        assertNull(open(settings(agentOn = false), Destination.CashIn.name))

        val entry = navController.currentBackStackEntry!!
        assertEquals(AgentStatusRoute.ModalRoute.route, entry.destination.route)
        // The modal receives the blocked route's name as action_link.
        assertEquals(Destination.CashIn.name, entry.arguments?.getString("action_link"))
    }

    @Test
    fun anEnabledRouteWithTheAgentOnStartsItsScreen() {
        // CashIn carries the geofence switch and passes the wallet URL through unchanged.
        val cashIn = open(settings(agentOn = true), Destination.CashIn.name, mapOf("extra_wallet_url" to "https://qr.wallet.example/AB12"))!!
        assertEquals(CashInActivity::class.java.name, cashIn.component?.className)
        assertTrue(cashIn.getBooleanExtra("extra_geo_fence_status", false))
        assertEquals("https://qr.wallet.example/AB12", cashIn.getStringExtra("extra_wallet_url"))

        assertEquals(ReportingActivity::class.java.name, open(settings(agentOn = true), Destination.SAR.name)?.component?.className)
        // Starting a screen leaves navigation at home.
        assertEquals("home", navController.currentDestination?.route)
    }

    @Test
    fun cashManagementCarriesTheDelinkSwitch() {
        // TransferMoney has to be enabled explicitly because it is not in the default list.
        val enabled = listOf(Destination.AddMoney.name, Destination.TransferMoney.name)
        for (name in enabled) {
            for (delink in listOf(true, false)) {
                val intent = open(settings(agentOn = true, enabled).copy(enableDelink = delink), name)!!
                assertEquals(CashManagementActivity::class.java.name, intent.component?.className)
                // The fallback value is the opposite of the expected one, so a missing extra fails
                // either way.
                assertEquals(name, delink, intent.getBooleanExtra("extra_enable_delink", !delink))
            }
        }
    }

    @Test
    fun ungatedRoutesOpenWhateverTheAgentsStatus() {
        for (agentOn in listOf(true, false)) {
            // Even with an empty enabled list, Referral and AppInfo still open.
            val off = settings(agentOn, enabled = emptyList())
            assertEquals(ReferralActivity::class.java.name, open(off, Destination.Referral.name)?.component?.className)
            assertEquals(AboutActivity::class.java.name, open(off, Destination.AppInfo.name)?.component?.className)
        }
    }

    @Test
    fun externalBrowserViewsTheScannedAddressOrNothing() {
        // ExternalBrowser opens with the agent off and views exactly the scanned URL. Without
        // scanned_url it starts nothing.
        val view = open(settings(agentOn = false), Destination.ExternalBrowser.name, mapOf("scanned_url" to "http://other.com/x"))!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("http://other.com/x"), view.data)

        assertNull(open(settings(agentOn = false), Destination.ExternalBrowser.name))
    }
}
