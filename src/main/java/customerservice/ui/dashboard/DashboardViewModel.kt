/*
 * Drives a customer-service dashboard screen with two data sets: a pager of summary pages and a
 * paginated, searchable list of service histories. At construction it loads the first summary page
 * and the first list page in parallel. After that, user actions arrive through handleEvent, which
 * logs a tracking event and then either emits a one-shot effect, moves the summary pager, or
 * starts a list load through the delegated pagination controller. Every state change goes through
 * updateState on one shared ServiceHistoryState. The summary continuation token is held in
 * pageToken and read by the pager-arrow logic.
 */
package customerservice.ui.dashboard

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.customerservice.api.ServiceHistoryService
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import app.result.Result
import logging.Logger
import com.prinonia.businessapp.customerservice.domain.entities.ServiceHistory
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import com.prinonia.businessapp.shared.pagination.DataState
import customerservice.ui.dashboard.ServiceHistoryContract.ServiceHistoryAction
import customerservice.ui.dashboard.ServiceHistoryContract.SummaryEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import models.DashboardSummary
import models.ServiceHistoryParam as ServiceHistoryRequest
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * The list's paging bookkeeping is delegated to PaginationControllerImpl. Its beginSearch,
 * startRefresh, beginNextPage and startPagination each receive fetchServiceHistory as their
 * loader, and its applyPageResult and reportPageError map a list response back into state through
 * the callbacks passed here.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dashboardRepository: ServiceHistoryService,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ServiceHistoryContract.ServiceHistoryAction,ServiceHistoryContract.ServiceHistoryState,ServiceHistoryContract.SummaryEffect>(dispatcherProvider.mainDispatcher()),
    PaginationController<ServiceHistory> by PaginationControllerImpl() {

    /**
     * Continuation token for summary pages. It is separate from the list's token. When it is
     * empty, no further summary page is fetched, and it feeds the hasPrevious flag in three
     * places.
     */
    private var pageToken: String = ""

    /**
     * Holds the last summary fetch so fetchSummary can ignore a new request while one is still
     * running.
     */
    private var summaryJob: Job? = null

    override fun createInitialState(): ServiceHistoryContract.ServiceHistoryState {
        return ServiceHistoryContract.ServiceHistoryState()
    }

    /**
     * Loads one page of service histories using the pagination controller's current token and
     * search key. A refresh always restarts from the first page by sending an empty token.
     */
    private fun fetchServiceHistory() {
        viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {

            val result = dashboardRepository.fetchServiceHistory(
                ServiceHistoryRequest(
                    pageToken = if (uiState.value.refreshing) "" else currentPageToken,
                    searchKey = currentSearchKey,
                )
            )

            when (result) {
                is Result.Success -> {
                    // isInitialLoad is true only while refreshing, so the controller can replace
                    // the list rather than append to it. The callback's second argument is
                    // ignored.
                    applyPageResult(
                        isInitialLoad = uiState.value.refreshing,
                        pageToken = result.data.first,
                        data = result.data.second
                    ) { newItems, _, paginationState, isLoading, isRefreshing ->
                        updateState {
                            copy(
                                loading = isLoading,
                                serviceHistories = newItems,
                                refreshing = isRefreshing,
                                paginationState = paginationState
                            )
                        }
                    }
                }

                is Result.Failure -> {

                    // A failure is routed by the controller to one of three callbacks. The refresh
                    // and search paths surface any exception as GenericError. The plain fetch path
                    // only updates loading and pagination state and emits no effect.
                    reportPageError(
                        isRefreshing = uiState.value.refreshing,
                        forRefreshing = { isLoadingRefresh, isRefreshing ->
                            updateState { copy(loading = isLoadingRefresh, refreshing = isRefreshing) }
                            setEffect { SummaryEffect.GenericError(result.exception) }
                        },
                        forSearching = { isLoadingSearch, isRefreshing ->
                            updateState {
                                copy(
                                    loading = isLoadingSearch, refreshing = isRefreshing
                                )
                            }
                            setEffect { SummaryEffect.GenericError(result.exception) }
                        },
                        forFetching = { _, paginationState, isLoading, isRefreshing ->
                            updateState {
                                copy(
                                    loading = isLoading,
                                    refreshing = isRefreshing,
                                    paginationState = paginationState
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Fetches the next summary page and appends it to the pages already shown. currentPage is the
     * pager position the caller wants to move to once the data arrives.
     */
    private fun fetchSummary(currentPage: Int) {
        // A second Previous tap during a fetch is dropped, so the same token is not requested
        // twice and no page is appended twice.
        if (summaryJob?.isActive == true) return
        summaryJob = viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
            updateState { copy(loading = true) }
            val result: Result<Pair<String, DashboardSummary>> =
                dashboardRepository.fetchServiceHistoryPage(pageToken)
            when (result) {
                is Result.Success -> {
                    // Overwrites the token before it is read on the hasPrevious line below. An
                    // empty next token therefore marks the last summary page.
                    pageToken = result.data.first
                    // Keeps the existing pages first and the new ones after them, so existing
                    // pager positions stay valid.
                    val currentServiceHistories = buildList<app.midator.model.Summary> {
                        addAll(uiState.value.summaryPageState.summaryInfo.serviceHistories)
                        addAll(result.data.second.serviceHistories)
                    }

                    // Example: currentPage 5 with 5 old and 3 new items gives a size of 8. hasNext
                    // = 5 > 0 = true, and hasPrevious = !(empty token && 5 >= 7) = true. With an
                    // empty token and currentPage 7, hasPrevious would be false.
                    val continueSummaryPageState = uiState.value.summaryPageState.copy(
                        hasNext = currentPage > 0,
                        hasPrevious = !(pageToken.isEmpty() && currentPage >= currentServiceHistories.size - 1),
                        summaryInfo = DashboardSummary(
                            serviceHistories = currentServiceHistories,
                            pageInfo = result.data.second.pageInfo
                        )
                    )
                    updateState {
                        copy(loading = false, summaryPageState = continueSummaryPageState)
                    }

                    // The pager move is emitted 200 ms after the state carrying the new pages, so
                    // the target page already exists when the UI receives PreviousSummary.
                    delay(200L)
                    setEffect { SummaryEffect.PreviousSummary(currentPage) }

                }

                is Result.Failure -> {
                    // Neither pageToken nor the page list changes on failure, so a later Previous
                    // tap retries the same token.
                    updateState { copy(loading = false) }
                    setEffect { SummaryEffect.GenericError(result.exception) }
                }
            }
        }
    }

    /**
     * Initial load, also rerun by ClearSearch. The first summary page (empty token) and the first
     * list page (default request) are requested concurrently, but their results are applied in
     * order: summary first, then the list.
     */
    private fun fetchRequiredData() {
        viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {

            updateState { copy(loading = true) }

            val summaryResultDeferred = async {
                // The empty token here asks for the first summary page.
                dashboardRepository.fetchServiceHistoryPage("")
            }

            val servicesHistoryResultDeferred = async {
                dashboardRepository.fetchServiceHistory(ServiceHistoryRequest())
            }

            val summaryResult = summaryResultDeferred.await()

            when (summaryResult) {
                is Result.Success -> {
                    pageToken = summaryResult.data.first
                    // Example: token "" with 1 item gives hasPrevious false. With 2 items, or any
                    // non-empty token, hasPrevious is true.
                    val summaryPageState = SummaryPageState(
                        hasPrevious = pageToken.isNotEmpty() ||
                                summaryResult.data.second.serviceHistories.size > 1,
                        summaryInfo = summaryResult.data.second
                    )
                    // loading is left true here. It is cleared by the list result handling that
                    // follows.
                    updateState {
                        copy(
                            dataState = DataState.SUCCESS,
                            summaryPageState = summaryPageState
                        )
                    }
                }

                is Result.Failure -> {
                    updateState {
                        copy(
                            loading = false,
                            dataState = DataState.FAILED
                        )
                    }
                    // Only the error types in handleResult produce an effect; any other failure
                    // just leaves the FAILED state.
                    handleResult(summaryResult.exception)
                    // Returning skips the list result entirely. The list request's outcome is
                    // never applied to state when the summary fails.
                    return@launch
                }
            }

            val serviceResult = servicesHistoryResultDeferred.await()

            when (serviceResult) {
                is Result.Success -> {
                    // Same mapping as in fetchServiceHistory. isInitialLoad reflects whether a
                    // refresh was in progress when this point is reached.
                    applyPageResult(
                        isInitialLoad = uiState.value.refreshing,
                        pageToken = serviceResult.data.first,
                        data = serviceResult.data.second
                    ) { newItems, _, paginationState, isLoading, isRefreshing ->
                        updateState {
                            copy(
                                loading = isLoading,
                                serviceHistories = newItems,
                                refreshing = isRefreshing,
                                paginationState = paginationState
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    // Differs from fetchServiceHistory only in the plain fetch path, which
                    // additionally passes the exception to handleResult.
                    reportPageError(
                        isRefreshing = uiState.value.refreshing,
                        forRefreshing = { isLoadingRefresh, isRefreshing ->
                            updateState { copy(loading = isLoadingRefresh, refreshing = isRefreshing) }
                            setEffect { SummaryEffect.GenericError(serviceResult.exception) }
                        },
                        forSearching = { isLoadingSearch, isRefreshing ->
                            updateState {
                                copy(
                                    loading = isLoadingSearch, refreshing = isRefreshing
                                )
                            }
                            setEffect { SummaryEffect.GenericError(serviceResult.exception) }
                        },
                        forFetching = { _, paginationState, isLoading, isRefreshing ->
                            updateState {
                                copy(
                                    loading = isLoading,
                                    refreshing = isRefreshing,
                                    paginationState = paginationState
                                )
                            }
                            handleResult(serviceResult.exception)
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher as its own coroutine, so handleEvent never waits for the tracking
     * call. Actions without a branch are only logged.
     */
    private fun trackEvent(event: ServiceHistoryAction) {
        viewModelScope.launch(context = dispatcherProvider.ioDispatcher()) {
            when (event) {
                is ServiceHistoryAction.Reset -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.NavigateBack.toString()
                    )
                )

                is ServiceHistoryAction.Load -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.OpenDrawer.toString()
                    )
                )

                is ServiceHistoryAction.Dismiss -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.Search.toString()
                    )
                )

                is ServiceHistoryAction.ClearSearch -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.Retry.toString()
                    )
                )

                is ServiceHistoryAction.Previous -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.Previous.toString()
                    )
                )

                is ServiceHistoryAction.Next -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.Next.toString()
                    )
                )

                is ServiceHistoryAction.Click -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.PullToRefresh.toString()
                    )
                )

                is ServiceHistoryAction.ShowBottomSheet -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.ShowRemarksBottomSheet.toString()
                    )
                )

                is ServiceHistoryAction.Retry -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.HideRemarksBottomSheet.toString()
                    )
                )

                else -> Logger.i("$event is not required to track")
            }
        }
    }

    /**
     * Recomputes the pager arrow flags for the given position after a 200 ms delay, using the
     * state as read after that delay.
     */
    private fun updateViewPagerArrowState(currentPage: Int) {
        viewModelScope.launch(context = dispatcherProvider.mainDispatcher()) {
            delay(200L)

            val oldPageState = uiState.value.summaryPageState

            // Example: 5 items, empty token, currentPage 3 gives hasPrevious = 3 < 4 = true and
            // hasNext = true. currentPage 4 gives hasPrevious false, and currentPage 0 gives
            // hasNext false.
            updateState {
                copy(
                    summaryPageState = oldPageState.copy(
                        hasPrevious = pageToken.isNotEmpty() || currentPage < (oldPageState.summaryInfo.serviceHistories.size - 1),
                        hasNext = currentPage > 0
                    )
                )
            }
        }
    }

    /**
     * Only these four exception types become a GenericError effect. Any other ApiException
     * produces no effect.
     */
    private fun handleResult(result: ApiException) {
        when (result) {
            is ForbiddenException, is UnauthorizedException, is ServiceUnavailableException, is ConnectivityException -> {
                setEffect { SummaryEffect.GenericError(result) }
            }
        }
    }

    /**
     * Entry point for every UI action. Tracking is started first, then the action is handled.
     */
    override fun handleEvent(event: ServiceHistoryAction) {

        trackEvent(event)

        when (event) {
            is ServiceHistoryAction.Reset -> setEffect { SummaryEffect.Navigation.Back }
            is ServiceHistoryAction.Load -> setEffect { SummaryEffect.Navigation.Close }
            is ServiceHistoryAction.Previous -> {

                // Previous moves to a higher index, and fetches more summary pages when already at
                // the last loaded one.
                val continueUiState = uiState.value.summaryPageState

                val continueSummary = continueUiState.summaryInfo

                // Positions outside 0 to size−1 are ignored. With an empty page list the range is
                // 0..-1, so nothing happens.
                if (event.currentPage in 0..(continueSummary.serviceHistories.size - 1)) {

                    val nextPage = event.currentPage + 1

                    // Example with 5 items: from page 2, PreviousSummary(3) is emitted locally.
                    // From page 4, a fetch for page 5 starts, but only if a token remains.
                    if (event.currentPage < (continueSummary.serviceHistories.size - 1)) {
                        setEffect { SummaryEffect.PreviousSummary(nextPage) }
                        updateViewPagerArrowState(nextPage)
                    } else if (pageToken.isNotEmpty()) {
                        fetchSummary(nextPage)
                    }
                }
            }

            is ServiceHistoryAction.Next -> {
                // Next moves to a lower index. At page 0 it does nothing.
                if (event.currentPage > 0) {
                    val previousPage = event.currentPage - 1
                    setEffect { SummaryEffect.NextSummary(previousPage) }
                    updateViewPagerArrowState(previousPage)
                }
            }

            is ServiceHistoryAction.Search -> {
                // The search query goes to the pagination controller, which calls
                // fetchServiceHistory when it decides to load. The callback mirrors its loading
                // flag into state.
                beginSearch(
                    query = event.query, onLoad = ::fetchServiceHistory
                ) { isLoadingSearch ->
                    updateState { copy(loading = isLoadingSearch) }
                }
            }

            is ServiceHistoryAction.Refresh -> {
                // Lets the controller reset its list and pagination state, then copies both into
                // UI state. No fetch is started here.
                clearPendingState { data, paginationState ->
                    updateState { copy(serviceHistories = data, paginationState = paginationState) }
                }
            }

            is ServiceHistoryAction.ClearSearch -> fetchRequiredData()

            is ServiceHistoryAction.Reload -> {
                // Reload asks the controller for the next list page, reusing fetchServiceHistory
                // as the loader.
                beginNextPage(
                    onLoad = ::fetchServiceHistory
                ) { state ->
                    updateState { copy(paginationState = state) }
                }
            }

            is ServiceHistoryAction.Open -> {
                // Open starts list pagination through the controller, again with
                // fetchServiceHistory as the loader.
                startPagination(
                    onLoad = ::fetchServiceHistory
                ) { state ->
                    updateState { copy(paginationState = state) }
                }
            }

            is ServiceHistoryAction.Click -> {
                // Click starts a list refresh. While refreshing is true, fetchServiceHistory sends
                // an empty token.
                startRefresh(
                    onLoad = ::fetchServiceHistory,
                    action = { refreshing ->
                        updateState { copy(refreshing = refreshing) }
                    }
                )
            }

            is ServiceHistoryAction.ShowBottomSheet -> {
                // The remarks are stored before the effect is emitted, so whatever reacts to
                // RetrySummary can read them from state.
                updateState { copy(remarks = event.remarks) }
                setEffect { SummaryEffect.RetrySummary }
            }

            is ServiceHistoryAction.Retry -> {
                setEffect { SummaryEffect.Dismissed }
            }

            else -> Logger.i("$event is not required to handle")
        }
    }

    /**
     * Placed after the property declarations, so pageToken and summaryJob are already initialised
     * when the first load starts.
     */
    init {
        fetchRequiredData()
    }
}
