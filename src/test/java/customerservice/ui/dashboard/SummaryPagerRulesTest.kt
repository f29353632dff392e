package customerservice.ui.dashboard

import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.customerservice.api.ServiceHistoryService
import app.midator.model.Summary
import app.result.Result
import com.prinonia.businessapp.customerservice.domain.entities.ServiceHistory
import customerservice.ui.dashboard.ServiceHistoryContract.ServiceHistoryAction
import customerservice.ui.dashboard.ServiceHistoryContract.SummaryEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeoutOrNull
import models.DashboardSummary
import models.ServiceHistoryParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

/** The month pager of the customer-service dashboard: moving between the loaded months and loading older ones (virtual time). */
class SummaryPagerRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * Only the month name is asserted, so the year and entries stay fixed.
     */
    private fun month(name: String) = Summary(name, "2025", emptyList())

    /** Summary pages by token: "" is the first page; each answer names the next page's token. */
    private class History(val pages: Map<String, Pair<String, List<Summary>>>) : ServiceHistoryService {
        // Records every token requested, so a test can prove that no further page was fetched.
        val asked = mutableListOf<String>()
        override suspend fun fetchServiceHistory(serviceHistoryParam: ServiceHistoryParam): Result<Pair<String, List<ServiceHistory>>> =
            Result.Success("" to emptyList())
        override suspend fun fetchServiceHistoryPage(pageToken: String): Result<Pair<String, DashboardSummary>> {
            asked += pageToken
            // getValue throws on a token the map lacks, so an unexpected request fails the test
            // instead of returning an empty page.
            val (next, months) = pages.getValue(pageToken)
            return Result.Success(next to DashboardSummary(months, ""))
        }
    }

    private fun viewModel(history: History) = DashboardViewModel(history, NoEvents, TestDispatchers)

    /**
     * Returns null when nothing is emitted. Under runTest the timeout runs in virtual time, so
     * waiting for an absent effect costs no real second.
     */
    private suspend fun TestScope.nextEffect(vm: DashboardViewModel): SummaryEffect? =
        withTimeoutOrNull(1_000) { vm.effects.first() }

    @Test
    fun previousMovesToAnOlderLoadedMonthAndNextToANewerOne() = runTest {
        val vm = viewModel(History(mapOf("" to ("" to listOf(month("March"), month("February"))))))

        // Index 0 is the newest month. Previous goes to a higher index (older) and Next to a lower
        // one (newer).
        vm.setEvent(ServiceHistoryAction.Previous(0))
        assertEquals(SummaryEffect.PreviousSummary(1), nextEffect(vm))
        vm.setEvent(ServiceHistoryAction.Next(1))
        assertEquals(SummaryEffect.NextSummary(0), nextEffect(vm))

        // There is no month newer than index 0. Indices outside the loaded list produce no effect
        // either.
        vm.setEvent(ServiceHistoryAction.Next(0))
        assertNull(nextEffect(vm))
        vm.setEvent(ServiceHistoryAction.Previous(5))
        assertNull(nextEffect(vm))
        vm.setEvent(ServiceHistoryAction.Previous(-1))
        assertNull(nextEffect(vm))
    }

    @Test
    fun onTheLastLoadedMonthPreviousLoadsOlderMonthsOnlyWithAToken() = runTest {
        val ended = History(mapOf("" to ("" to listOf(month("March"), month("February")))))
        val noMore = viewModel(ended)
        // An empty next token means no older page exists. Previous on the last month then does
        // nothing, and only the first page was ever requested.
        noMore.setEvent(ServiceHistoryAction.Previous(1))
        assertNull(nextEffect(noMore))
        assertEquals(listOf(""), ended.asked)

        val more = History(mapOf(
            "" to ("T2" to listOf(month("March"), month("February"))),
            "T2" to ("" to listOf(month("January"))),
        ))
        val vm = viewModel(more)
        // With token "T2", Previous on the last loaded month fetches that page, appends January
        // and moves to index 2.
        vm.setEvent(ServiceHistoryAction.Previous(1))

        assertEquals(SummaryEffect.PreviousSummary(2), nextEffect(vm))
        assertEquals(listOf("", "T2"), more.asked)
        assertEquals(listOf("March", "February", "January"), vm.uiState.value.summaryPageState.summaryInfo.serviceHistories.map { it.month })

        // The T2 page answered with an empty token, so the pager stops without a third request.
        vm.setEvent(ServiceHistoryAction.Previous(2))
        assertNull(nextEffect(vm))
        assertEquals(listOf("", "T2"), more.asked)
    }
}
