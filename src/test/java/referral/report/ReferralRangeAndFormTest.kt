package referral.report

import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.error2.ConnectivityException
import app.error2.InternalServerException
import app.model.Session
import app.referral.ReferContract
import app.referral.ReferViewModel
import app.result.Result
import app.session.ReferralReportUseCase
import com.prinonia.businessapp.referral.ui.report.DataState
import com.prinonia.businessapp.referral.ui.report.Filter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import model.ReferralReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import params.ReferralRequest2
import referral.report.ReferralReportContract.ReportAction
import referral.report.ReferralReportContract.ReportError
import repository.ReferralReportRepository
import repository.ReferralRepository
import request.ReferralReportRequest

/** The referral report's date range per filter and its failure; the refer form's number rule and its reset. */
class ReferralRangeAndFormTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val report = ReferralReport(7, 3, "2025-01-05")

    /**
     * Both endpoints record into one list, so the tests check the parameters and not which call
     * was made.
     */
    private class Reports(var answer: Result<ReferralReport>) : ReferralReportRepository {
        val requests = mutableListOf<ReferralReportRequest>()
        override suspend fun getThreeMonthsReport(session: Session, param: ReferralReportRequest) = answer.also { requests += param }
        override suspend fun getCurrentMonthReport(session: Session, param: ReferralReportRequest) = answer.also { requests += param }
    }

    private class Referrals(private val answer: Result<String>) : ReferralRepository {
        val requests = mutableListOf<ReferralRequest2>()
        override suspend fun refer(param: ReferralRequest2) = answer.also { requests += param }
    }

    private fun reportViewModel(reports: Reports) =
        ReferralReportViewModel(ReferralReportUseCase(reports, FakeSessions(), TestDispatchers), NoEvents, TestDispatchers)

    /**
     * Gives today's date minus n calendar months. Calendar clamps to the month's end, so on
     * 2025-03-31, day(1) gives 2025-02-28.
     */
    private fun day(monthsAgo: Int): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        .format(Calendar.getInstance().apply { add(Calendar.MONTH, -monthsAgo) }.time)

    @Test
    fun eachFilterAsksForItsMonthsUpToTodayOnce() {
        val reports = Reports(Result.Success(report))
        val vm = reportViewModel(reports)

        // Initialize uses the current-month filter, which spans from one month ago to today rather
        // than from the first of the month.
        vm.setEvent(ReportAction.Initialize)
        assertEquals(ReferralReportRequest("APP", day(1), day(0), Filter.CurrentMonth), reports.requests.single())
        assertEquals(DataState.SUCCESS, vm.uiState.value.dataState)
        assertEquals(report, vm.uiState.value.referralReport)

        vm.setEvent(ReportAction.SelectFilter(Filter.ThreeMonths))
        assertEquals(ReferralReportRequest("APP", day(3), day(0), Filter.ThreeMonths), reports.requests.last())
        assertEquals(Filter.ThreeMonths, vm.uiState.value.selectedFilter)

        // Selecting the filter that is already selected sends no new request.
        vm.setEvent(ReportAction.SelectFilter(Filter.ThreeMonths))
        assertEquals(2, reports.requests.size)
        // Switching back to a filter asks for its report again.
        vm.setEvent(ReportAction.SelectFilter(Filter.CurrentMonth))
        assertEquals(Filter.CurrentMonth, reports.requests.last().filter)
    }

    @Test
    fun aFailedReportFailsTheScreenWithAGenericError() = runTest {
        val error = InternalServerException(code = 500, message = "down", desc = "down")
        val vm = reportViewModel(Reports(Result.Failure(error)))

        // A failure must hand back the same exception, mark the data FAILED and turn loading off.
        vm.setEvent(ReportAction.SelectFilter(Filter.ThreeMonths))

        assertSame(error, (vm.effects.first() as ReportError.GenericError).exception)
        assertEquals(DataState.FAILED, vm.uiState.value.dataState)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun referFormTakesOnlyABangladeshiMobileNumber() {
        val vm = ReferViewModel(Referrals(Result.Success("")), NoEvents, TestDispatchers)
        // Valid numbers start with +880, 880 or 0, followed by 17 and eight more digits. A 010
        // prefix, a digit too few or a trailing space each fail.
        for ((number, valid) in listOf(
            "+8801712345678" to true, "8801712345678" to true, "01712345678" to true,
            "01012345678" to false, "0171234567" to false, "+8801712345678 " to false,
        )) {
            vm.setEvent(ReferContract.Event.Input(number))
            // loadingState is the flag that follows the number's validity here.
            assertEquals(number, valid, vm.loadingState.value)
        }
    }

    @Test
    fun referSendsTheTypedNumberAndEitherAnswerClearsTheForm() = runTest {
        // Any success leads to the success screen. The request carries the typed number and "APP".
        val referrals = Referrals(Result.Success("2025-01-05"))
        val vm = ReferViewModel(referrals, NoEvents, TestDispatchers)
        vm.setEvent(ReferContract.Event.Input("01712345678"))
        vm.setEvent(ReferContract.Event.Proceed)
        assertEquals(ReferContract.Effect.Navigation.ToSuccessScreen, vm.effects.first())
        assertEquals(listOf(ReferralRequest2("01712345678", "APP")), referrals.requests)

        val error = ConnectivityException()
        val failing = ReferViewModel(Referrals(Result.Failure(error)), NoEvents, TestDispatchers)
        // The key is taken before the failure so that it can be compared after it.
        val key = failing.uiState.value.inputBoxKey
        failing.setEvent(ReferContract.Event.Input("01712345678"))
        failing.setEvent(ReferContract.Event.Proceed)

        // Even on failure the form is reset: referralCode is emptied, both loading flags are off
        // and inputBoxKey changes.
        assertSame(error, (failing.effects.first() as ReferContract.Effect.GenericError).exception)
        assertEquals("", failing.referralCode)
        assertFalse(failing.loadingState.value)
        assertFalse(failing.uiState.value.isLoading)
        assertNotEquals(key, failing.uiState.value.inputBoxKey)
    }
}
