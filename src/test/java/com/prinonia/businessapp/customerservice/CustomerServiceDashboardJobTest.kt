package com.prinonia.businessapp.customerservice

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.CustomerServiceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Date

/**
 * J24's dashboard of requests, from CustomerServiceActivity.createIntent (RouteHandler's call): home's
 * request list opens the agent's submitted requests (another agent's are not shown) with this month's
 * counts per service; a request's remarks open in the bottom sheet, and a search narrows the list to
 * the request of the customer searched for.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class CustomerServiceDashboardJobTest {

    /**
     * One back end for the whole class, started once before the first test and stopped after the
     * last.
     */
    companion object {
        private const val AGENT = "01711000031"
        private const val PENDING_CUSTOMER = "01812345031"
        private const val FAILED_CUSTOMER = "01812345032"
        private const val OTHER_AGENTS_CUSTOMER = "01812345033"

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

    /**
     * Substring match, so a number inside a longer line counts as shown.
     */
    private fun shown(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls for up to 20 s; on timeout the whole tree is printed into the failure.
     */
    private fun waitFor(text: String) {
        try {
            compose.waitUntil(20_000) {
                // Each poll lets the app's pending work run, without which the screen would not
                // change.
                AppDriver.idle()
                shown(text)
            }
        } catch (e: Throwable) {
            throw AssertionError("\"$text\" not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    @Test
    fun theDashboardListsTheAgentsRequestsWithTheMonthsCounts() {
        AppDriver.signIn(backend, AGENT, "12345")
        val routes = backend.part(CustomerServiceRoutes::class.java)
        routes.addRequest(AGENT, "ACCOUNT_UNBLOCK", PENDING_CUSTOMER, Date(), "PENDING", null)
        routes.addRequest(AGENT, "ACCOUNT_UNBLOCK", FAILED_CUSTOMER, Date(), "FAILED", "The documents are unclear")
        // Another agent's request, the only successful one: it must appear neither in the list nor
        // in the counts, hence 0 successful below.
        routes.addRequest("01711000099", "ACCOUNT_UNBLOCK", OTHER_AGENTS_CUSTOMER, Date(), "SUCCESSFUL", null)

        AppDriver.start(CustomerServiceActivity.createIntent(ApplicationProvider.getApplicationContext()))
        // The list entry is waited for by tag, since clicking a node not yet there fails at once.
        compose.waitUntil(20_000) {
            AppDriver.idle()
            compose.onAllNodes(androidx.compose.ui.test.hasTestTag("tag_request_list")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag("tag_request_list").performClick()

        // Newest first: the other agent's request, the latest, would head the list.
        waitFor(FAILED_CUSTOMER)
        // Checked only once the agent's own requests show, so an empty, still-loading list cannot
        // pass.
        assertTrue("another agent's request is listed", !shown(OTHER_AGENTS_CUSTOMER))
        // The figures are formatted in the app's language.
        waitFor(String.format("Account Unblock: %d successful, %d pending, %d failed", 0, 1, 1))

        // Only the failed request has remarks; they open in the bottom sheet.
        compose.onNodeWithTag("tag_remarks_link").performClick()
        waitFor("The documents are unclear")
        compose.onNodeWithText("Close").performClick()

        compose.onNodeWithTag("tag_search_box").performTextInput(PENDING_CUSTOMER)
        compose.onNodeWithTag("tag_search_button").performClick()
        // Waits for the failed request to leave first: the pending one was already shown, so
        // waiting for it alone would pass before the search applies.
        compose.waitUntil(20_000) {
            AppDriver.idle()
            !shown(FAILED_CUSTOMER)
        }
        waitFor(PENDING_CUSTOMER)
    }
}
