package com.prinonia.businessapp.home

import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J7: the inbox tab lists the wallet's transaction notifications, a promotion's call to action opens its
 * link whole, and a trade letter opened from its tab is acknowledged on the back end.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class InboxJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var backend: Backend
        private lateinit var letter: String
        private const val OFFER_LINK = "https://example.com/offer?id=7&ref=home"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000033", 1_500.0, false)
            HomeRoutes.addPromotion("Eid offer", "Cash-in bonus all week", System.currentTimeMillis() - 60_000,
                System.currentTimeMillis() + 86_400_000, "webLink", OFFER_LINK)
            letter = HomeRoutes.addTradeLetter("Commission revision", backend.url() + "letters/commission.png")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun listsTransactionsAndAcknowledgesATradeLetter() {
        val home = openHome(backend)
        tap(compose, "Inbox")
        waitFor(compose, "01812000033")
        // The row's time, formatted from the stand-in's "yyyy-MM-dd HH:mm:ss" as hh:mma dd/MM/yy.
        val formatted = Regex("\\d\\d:\\d\\d[ap]m \\d\\d/\\d\\d/\\d\\d")
        assertEquals(1, compose.onAllNodes(SemanticsMatcher("a formatted time") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { formatted.matches(it.text) }
        }).fetchSemanticsNodes().size)
        // The promotion's Proceed opens its link (not whitelisted) in the phone's browser, query and all.
        tap(compose, "Notifications")
        tap(compose, "Details")
        tap(compose, "Proceed")
        assertEquals(OFFER_LINK, shadowOf(home).nextStartedActivity?.data?.toString())
        tap(compose, "Trade Letters")
        tap(compose, "Commission revision")
        tap(compose, "Acknowledge")
        waitFor(compose, "Unacknowledge")
        assertEquals("Acknowledged", HomeRoutes.tradeLetterState(letter))
    }
}
