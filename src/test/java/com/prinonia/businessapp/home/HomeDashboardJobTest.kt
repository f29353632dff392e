package com.prinonia.businessapp.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.home.HomeFlow.AGENT
import com.prinonia.businessapp.home.HomeFlow.openHome
import com.prinonia.businessapp.home.HomeFlow.tap
import com.prinonia.businessapp.home.HomeFlow.waitFor
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** J5: the home dashboard after login lists the wallet's latest transactions, and a tap on the balance header fetches its balance from the back end. */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class HomeDashboardJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            // The expected balance of 10,500 matches 12,500 less the 2,000 cash-in recorded next.
            HomeRoutes.record(AGENT, "Add Money", 7, "CBL", 12_500.0, true)
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000022", 2_000.0, false)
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
        openHome(backend, mapOf(1002 to true, 3 to true))
        // The cash-in's number appearing shows that the latest transactions have loaded.
        waitFor(compose, "01812000022")
        // The balance is fetched only after this tap, not when home opens.
        tap(compose, "Tap for balance")
        waitFor(compose, "10,500")
    }
}
