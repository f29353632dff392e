package com.prinonia.businessapp.home

import app.prefs.CorePreferenceSource
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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

/** J9: with the agent on, the campaign tab lists the campaigns (running, expired) and one opens in its details sheet with the wallet's progress. */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class CampaignJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            // 86_400_000 ms is one day, so this campaign ends tomorrow and shows under Running.
            HomeRoutes.addCampaign("Cash-in sprint", 1, 5, 500.0, System.currentTimeMillis() + 86_400_000)
            // This one ended a day ago, so it shows under Expired.
            HomeRoutes.addCampaign("Last month's sprint", 1, 5, 500.0, System.currentTimeMillis() - 86_400_000)
            // These two Cash In records make the 2 in the "2/5" that the details sheet shows.
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000055", 1_000.0, false)
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000056", 1_000.0, false)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun listsOpenCampaignsWithProgress() {
        // The agent status is saved before home opens, so home starts with the agent already on.
        CorePreferenceSource(ApplicationProvider.getApplicationContext()).setAgentStatus(true)
        openHome(backend)
        tap(compose, "Campaign")
        waitFor(compose, "Running")
        waitFor(compose, "Expired")
        tap(compose, "Cash-in sprint")
        waitFor(compose, "2/5")
        // The 500.0 given to addCampaign is shown with the currency sign and two decimals.
        compose.onNodeWithText("৳500.00").assertExists()
    }
}
