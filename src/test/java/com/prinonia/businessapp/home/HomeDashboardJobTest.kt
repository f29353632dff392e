package com.prinonia.businessapp.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.home.HomeFlow.AGENT
import com.prinonia.businessapp.home.HomeFlow.openHome
import com.prinonia.businessapp.home.HomeFlow.tap
import com.prinonia.businessapp.home.HomeFlow.waitFor
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import io.AppPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J5: the home dashboard after login lists the wallet's latest transactions, a tap on the balance header fetches
 * its balance from the back end, Refresh after a transaction's push lists the new one, and a promo banner's details
 * sheet opens its link whole.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class HomeDashboardJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var backend: Backend
        private const val OFFER_LINK = "https://example.com/offer?id=7&ref=home"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "Add Money", 7, "CBL", 12_500.0, true)
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000022", 2_000.0, false)
            HomeRoutes.addBanner("Eid offer", backend.url() + "banners/eid.png", System.currentTimeMillis() - 60_000,
                System.currentTimeMillis() + 86_400_000, "webLink", OFFER_LINK, "Eid offer", "Cash-in bonus all week")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun showsLatestTransactionsAndTheBalanceOnTap() {
        // The login's switches: 1002 balance check, 3 recent transactions.
        val home = openHome(backend, mapOf(1002 to true, 3 to true))
        waitFor(compose, "01812000022")
        tap(compose, "Tap for balance")
        waitFor(compose, "10,500")
        // A new transaction's push marks the latest list invalid; Refresh then fetches it anew.
        HomeRoutes.record(AGENT, "Cash In", 1, "01812000033", 500.0, false)
        AppPreferences.getInstance().setLatestTrxInvalid(true)
        compose.onNodeWithTag("tag_refresh").performClick()
        waitFor(compose, "01812000033")
        // The banner's details sheet: Proceed opens its link (not whitelisted) in the phone's browser, query and all.
        compose.onAllNodesWithContentDescription("Promo Banner").onLast().performClick()
        AppDriver.idle()
        tap(compose, "Proceed")
        assertEquals(OFFER_LINK, shadowOf(home).nextStartedActivity?.data?.toString())
    }
}
