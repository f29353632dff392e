package com.prinonia.businessapp.home


import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.composables.HomeActivity
import com.prinonia.businessapp.home.HomeFlow.AGENT
import com.prinonia.businessapp.home.HomeFlow.openHome
import com.prinonia.businessapp.home.HomeFlow.tap
import com.prinonia.businessapp.home.HomeFlow.waitFor
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** J8: the statement tab's history lists the wallet's ledger newest first, its money-in filter keeps the credits, and its summary tab shows today's closing balance and the day's and the month's totals. */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class StatementJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "Add Money", 7, "CBL", 20_000.0, true)
            HomeRoutes.record(AGENT, "Cash In", 1, "01812000044", 3_000.0, false)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @Test
    fun showsHistoryAndSummary() {
        openHome(backend)
        tap(compose, "Statements")
        waitFor(compose, "01812000044")
        tap(compose, "Money in")
        waitFor(compose, "CBL")
        tap(compose, "Summary")
        waitFor(compose, "17,000")
        // The time of the last update follows its label after a space.
        waitFor(compose, "Updated: ")
        // The day's and the month's totals: both ledger entries, 23,000 in two transactions.
        assertTotals()
        tap(compose, "Monthly")
        assertTotals()
    }

    /** A wallet with nothing in its ledger: the day's summary shows its empty view, not a blank page. */
    @Test
    fun showsTheEmptySummaryOfAWalletWithoutTransactions() {
        AppDriver.signIn(backend, "01711000012", "12345")
        AppDriver.start(HomeActivity.createIntent(ApplicationProvider.getApplicationContext(), "", "", ""))
        tap(compose, "Statements")
        tap(compose, "Summary")
        waitFor(compose, "No transactions yet")
    }

    /** The summary's totals rows, scrolled into view: the amount and the count of the ledger's transactions. */
    private fun assertTotals() {
        val total = hasText("Total transactions")
        compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach {
            runCatching { compose.onAllNodes(hasScrollToNodeAction())[it].performScrollToNode(total) }
        }
        waitFor(compose, "23,000")
        compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach {
            runCatching { compose.onAllNodes(hasScrollToNodeAction())[it].performScrollToNode(hasText("Number of transactions")) }
        }
        assertTrue(compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty())
    }
}
