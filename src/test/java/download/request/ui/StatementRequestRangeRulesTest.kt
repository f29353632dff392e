package download.request.ui

import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.error2.ApiException
import app.result.Result
import app.statement.repository.DownloadStatementRepository
import app.statement2.DownloadMetadata
import com.prinonia.businessapp.statement.domain.enums.DurationUnit
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.prinonia.businessapp.statement.ui.download.request.models.DurationType
import download.request.ui.DownloadContract.DownloadEffect
import download.request.ui.DownloadContract.DownloadEvent
import dy.DetailedDownloadRequestUiModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import params.DownloadStatementParams

/** The statement request's date ranges, relative to the real today (no clock is injected), and when it may be submitted (Robolectric: the mapper's texts are string resources). */
@RunWith(RobolectricTestRunner::class)
class StatementRequestRangeRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val metadata = DownloadMetadata(
        DownloadMetadata.Detail(
            maxAllowedRangeInMonths = 6,
            maxSelectionRangeInMonths = 3,
            durations = listOf(
                DownloadMetadata.Detail.DetailsDuration("Last 7 days", DurationUnit.DAY, 7),
                DownloadMetadata.Detail.DetailsDuration("Last 3 months", DurationUnit.MONTH, 3),
            ),
        ),
        DownloadMetadata.Summary(emptyList()),
    )

    /**
     * Dates are compared as yyyyMMdd strings, so only the calendar day counts and never the time
     * of day.
     */
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
    private fun Date.day() = dayFormat.format(this)
    /**
     * Counts back from the device's current day. Days are taken off before months.
     */
    private fun daysAgo(days: Int, months: Int = 0): Date =
        Calendar.getInstance().apply { add(Calendar.DATE, -days); add(Calendar.MONTH, -months) }.time
    private val yesterday = daysAgo(1).day()

    /**
     * The default answer succeeds. sent keeps the last parameters, so tests can check what was
     * submitted.
     */
    private class Requests(val answer: Result<Date> = Result.Success(Date())) : DownloadStatementRepository by unused() {
        var sent: DownloadStatementParams? = null
        override suspend fun submitDownloadRequest(params: DownloadStatementParams): Result<Date> {
            sent = params
            return answer
        }
    }

    private val mapper = DownloadRequestUiMapper(RuntimeEnvironment.getApplication())

    private fun viewModel(requests: Requests = Requests()) =
        DownloadRequestViewModel(mapper, requests, NoEvents, TestDispatchers).apply {
            // Every view model starts initialized for a detailed statement with the metadata
            // above: at most 6 months back and at most 3 months per selection.
            setEvent(DownloadEvent.Initialize(StatementType.DETAILED_STATEMENT, 3, metadata))
        }

    private val DownloadRequestViewModel.model get() = detailedRequest as DetailedDownloadRequestUiModel

    @Test
    fun presetDurationsEndYesterdayAndTheCustomOneComesLast() {
        val durations = (mapper.map(metadata, StatementType.DETAILED_STATEMENT, 3) as DetailedDownloadRequestUiModel).durations

        assertEquals(listOf(DurationType.NORMAL, DurationType.NORMAL, DurationType.CUSTOM), durations.map { it.type })
        // "Last 7 days" runs from today−8 to today−1. "Last 3 months" runs from yesterday minus
        // three months to yesterday.
        assertEquals(daysAgo(8).day(), durations[0].dateFrom.day())
        assertEquals(daysAgo(1, months = 3).day(), durations[1].dateFrom.day())
        for (duration in durations) assertEquals(duration.title, yesterday, duration.dateTo.day())
        // The custom duration starts and ends yesterday until dates are picked.
        assertEquals(yesterday, durations[2].dateFrom.day())
    }

    @Test
    fun beforeAnyChoiceBothDatesAreYesterday() = runTest {
        val requests = Requests()
        val vm = viewModel(requests)
        assertFalse(vm.isRangeChosen)

        // Submitting without any choice is allowed and sends yesterday as both bounds.
        vm.setEvent(DownloadEvent.SubmitRequest)

        assertTrue(vm.effects.first() is DownloadEffect.NavigationEffect.ToSuccessPage)
        assertEquals(yesterday, requests.sent!!.fromDate.day())
        assertEquals(yesterday, requests.sent!!.toDate.day())
    }

    @Test
    fun aPresetDurationCanBeSubmittedAtOnce() = runTest {
        val requests = Requests()
        val vm = viewModel(requests)
        val lastWeek = vm.model.durations.first()

        // A preset counts as a chosen range at once, and its own from and to dates are sent
        // unchanged.
        vm.setEvent(DownloadEvent.SelectDuration(lastWeek))
        assertTrue(vm.isRangeChosen)
        vm.setEvent(DownloadEvent.SubmitRequest)
        vm.effects.first()
        assertEquals(DownloadStatementParams(lastWeek.dateFrom, lastWeek.dateTo, StatementType.DETAILED_STATEMENT), requests.sent)
    }

    @Test
    fun aCustomRangeStartsWithinTheAllowedMonthsAndNeedsAnEndDate() {
        val vm = viewModel()
        vm.setEvent(DownloadEvent.SelectDuration(vm.model.durations.first()))
        // Switching from a preset to the custom duration clears the choice. A custom range counts
        // as chosen only once an end date is picked.
        vm.setEvent(DownloadEvent.SelectDuration(vm.model.durations.last()))

        assertFalse(vm.isRangeChosen)
        val lowest = vm.customStartDate.startDate
        // The earliest start is yesterday less maxAllowedRangeInMonths (6). The four-day tolerance
        // keeps the assertion independent of how month lengths are counted.
        assertTrue(abs(lowest.time - daysAgo(1, months = 6).time) < TimeUnit.DAYS.toMillis(4))
        assertEquals(yesterday, vm.customStartDate.endDate.day())

        val start = daysAgo(1, months = 5)
        vm.setEvent(DownloadEvent.SelectStartDate(start))
        assertFalse(vm.isRangeChosen)
        assertEquals(start, vm.customEndDate.startDate)
        // The end picker opens at the start date and closes at the start plus
        // maxSelectionRangeInMonths (3). A start five months back allows an end two months back.
        assertEquals(Calendar.getInstance().apply { time = start; add(Calendar.MONTH, 3) }.time.day(), vm.customEndDate.endDate.day())

        // When the start plus three months would pass yesterday, the end is capped at yesterday.
        // For a start 20 days ago, the latest end is yesterday.
        vm.setEvent(DownloadEvent.SelectStartDate(daysAgo(20)))
        assertEquals(yesterday, vm.customEndDate.endDate.day())

        vm.setEvent(DownloadEvent.SelectEndDate(daysAgo(2)))
        assertTrue(vm.isRangeChosen)
    }

    @Test
    fun aNewStartDateResetsTheEndToYesterday() = runTest {
        val requests = Requests()
        val vm = viewModel(requests)
        vm.setEvent(DownloadEvent.SelectDuration(vm.model.durations.last()))
        vm.setEvent(DownloadEvent.SelectStartDate(daysAgo(40)))
        vm.setEvent(DownloadEvent.SelectEndDate(daysAgo(30)))
        // Picking another start discards the end picked for the old one, so the request ends
        // yesterday and not 30 days ago.
        vm.setEvent(DownloadEvent.SelectStartDate(daysAgo(20)))

        vm.setEvent(DownloadEvent.SubmitRequest)
        vm.effects.first()
        assertEquals(daysAgo(20).day(), requests.sent!!.fromDate.day())
        assertEquals(yesterday, requests.sent!!.toDate.day())
    }

    @Test
    fun aRefusedRequestIsAGenericError() = runTest {
        val refused = ApiException(message = "three a day", desc = "")
        val vm = viewModel(Requests(Result.Failure(refused)))
        vm.setEvent(DownloadEvent.SubmitRequest)

        // A failed submission comes back as GenericError carrying the same exception, and the
        // loading flag is cleared.
        assertEquals(DownloadEffect.GenericError(refused), vm.effects.first())
        assertFalse(vm.uiState.value.isLoading)
    }
}
