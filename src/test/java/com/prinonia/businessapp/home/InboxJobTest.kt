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
import org.robolectric.annotation.Config

/** J7: the inbox tab lists the wallet's transaction notifications, and a trade letter opened from its tab is acknowledged on the back end. */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class InboxJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var backend: Backend
        // This is the id that addTradeLetter returned, used later to read the letter's state back.
        private lateinit var letter: String

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000033", 1_500.0, false)
            // The letter's image is served by the test back end.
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
        openHome(backend)
        tap(compose, "Inbox")
        waitFor(compose, "01812000033")
        // The row's time, formatted from the stand-in's "yyyy-MM-dd HH:mm:ss" as hh:mma dd/MM/yy.
        val formatted = Regex("\\d\\d:\\d\\d[ap]m \\d\\d/\\d\\d/\\d\\d")
        // Exactly one node must show a time, because only one transaction is recorded. The pattern
        // needs lower-case am or pm and two digits in every field.
        assertEquals(1, compose.onAllNodes(SemanticsMatcher("a formatted time") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { formatted.matches(it.text) }
        }).fetchSemanticsNodes().size)
        tap(compose, "Trade Letters")
        tap(compose, "Commission revision")
        tap(compose, "Acknowledge")
        // Once a letter is acknowledged, its button offers Unacknowledge instead.
        waitFor(compose, "Unacknowledge")
        // The back end is checked as well, so the acknowledgement must be stored and not only
        // shown on screen.
        assertEquals("Acknowledged", HomeRoutes.tradeLetterState(letter))
    }
}
