package dashboard

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.formatDate
import app.history.toApplicationItems
import app.remote.api.ApplicationHistoryService
import app.result.Result
import com.prinonia.businessapp.accountregistration.ui.dashboard.DataState
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.shared.pagination.PaginationState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import params.ApplicationHistoryParam
import ui.base.BaseViewModel

/**
 * The registration dashboard: the day's summary (stepping a day back or forward, never past
 * today) and the applications, a page at a time, searchable by customer number.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dashboardRepository: ApplicationHistoryService,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<DashboardContract.DashboardAction, DashboardContract.State, DashboardContract.DashboardEffect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * Kept between pages so LoadMore asks with the same query; Search and Clear replace it and
     * reload from the first page.
     */
    private var searchKey = ""
    /**
     * Empty asks for the first page. After a successful load, an empty token means there are no
     * more pages, so pagination goes to END.
     */
    private var nextPageToken = ""

    override fun createInitialState() = DashboardContract.State()

    override fun handleEvent(event: DashboardContract.DashboardAction) {
        when (event) {
            is DashboardContract.DashboardAction.InitData -> doOnInitialize {
                updateState { copy(summaryPageState = event.summaryPageState) }
                loadApplications(reset = true)
            }
            is DashboardContract.DashboardAction.Search -> {
                searchKey = event.query
                loadApplications(reset = true)
            }
            is DashboardContract.DashboardAction.Clear -> {
                searchKey = ""
                loadApplications(reset = true)
            }
            is DashboardContract.DashboardAction.Retry,
            is DashboardContract.DashboardAction.PullToRefresh -> loadApplications(reset = true)
            is DashboardContract.DashboardAction.LoadMore,
            is DashboardContract.DashboardAction.PaginationRetry -> {
                // Once pagination is END, LoadMore and PaginationRetry send no request.
                if (uiState.value.paginationState != PaginationState.END) loadApplications(reset = false)
            }
            is DashboardContract.DashboardAction.NavigateUp ->
                setEffect { DashboardContract.DashboardEffect.NavigationEffect.NavigateUp }
            is DashboardContract.DashboardAction.OpenDrawer ->
                setEffect { DashboardContract.DashboardEffect.NavigationEffect.OpenDrawer }
            is DashboardContract.DashboardAction.Previous -> loadSummary(shiftDate(event.currentDate, -1))
            is DashboardContract.DashboardAction.Next -> loadSummary(shiftDate(event.currentDate, 1))
            is DashboardContract.DashboardAction.SelectDate -> loadSummary(event.date)
            is DashboardContract.DashboardAction.FocusOnSearchBox -> Unit
        }
    }

    private fun shiftDate(date: String, days: Int): Date {
        val calendar = Calendar.getInstance()
        // The string is parsed with the DateFormat.dd_MM_yyyy pattern in an English locale, so
        // month names do not depend on the device language.
        calendar.time = java.text.SimpleDateFormat(DateFormat.dd_MM_yyyy.text, java.util.Locale.ENGLISH).parse(date) ?: Date()
        // Calendar.add carries over months and years: 01-03-2024 minus one day gives 29-02-2024.
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }

    private fun loadSummary(date: Date) {
        val today = Date()
        // A date after now is clamped to today, so stepping forward never asks for a future
        // summary.
        val day = if (date.after(today)) today else date
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            // The today used below is the same instant as the clamp above.
            when (val result = dashboardRepository.fetchSummary(day.formatDate(DateFormat.dd_MM_yyyy))) {
                is Result.Success -> updateState {
                    copy(
                        isLoading = false,
                        summaryPageState = SummaryPageState(
                            hasPrevious = true,
                            hasNext = result.data.first != today.formatDate(DateFormat.dd_MM_yyyy),
                            summaryDate = result.data.first,
                            summary = result.data.second,
                        ),
                    )
                }
                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { DashboardContract.DashboardEffect.GenericError(result.exception) }
                }
            }
        }
    }

    private fun loadApplications(reset: Boolean) {
        // The token is cleared before the launch, so a reset always starts from the first page.
        if (reset) nextPageToken = ""
        viewModelScope.launch {
            updateState {
                // A reset empties the list and shows the full loader. A further page keeps the
                // list and shows the paginating state.
                if (reset) copy(isLoading = true, applications = emptyList(), paginationState = PaginationState.IDLE)
                else copy(paginationState = PaginationState.PAGINATING)
            }
            val param = ApplicationHistoryParam(pageSize = PAGE_SIZE, searchKey = searchKey, pageToken = nextPageToken)
            when (val result = dashboardRepository.fetchApplicationHistory(param)) {
                is Result.Success -> {
                    nextPageToken = result.data.first
                    updateState {
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            dataState = DataState.SUCCESS,
                            applications = applications + result.data.second.toApplicationItems(),
                            paginationState = if (nextPageToken.isEmpty()) PaginationState.END else PaginationState.IDLE,
                        )
                    }
                }
                is Result.Failure -> {
                    updateState {
                        // A failed reset marks the whole screen FAILED. A failed further page only
                        // sets pagination to ERROR and keeps the loaded items. The token is not
                        // changed, so PaginationRetry asks for the same page again.
                        if (reset) copy(isLoading = false, isRefreshing = false, dataState = DataState.FAILED)
                        else copy(paginationState = PaginationState.ERROR)
                    }
                    setEffect { DashboardContract.DashboardEffect.GenericError(result.exception) }
                }
            }
        }
    }

    private companion object {
        /**
         * Items asked for per request.
         */
        const val PAGE_SIZE = 20
    }
}
