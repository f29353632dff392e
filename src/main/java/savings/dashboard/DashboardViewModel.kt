/*
 * Drives a dashboard screen that loads paged history requests and lets the user narrow them by a
 * status tag. Paging bookkeeping such as the page token, the search key and the data and paging
 * states lives in a delegate that the class forwards to, while it keeps its own copy of the loaded
 * items and the paging state for local filtering. Screen intents enter through handleEvent, which
 * first records an analytics event and then either changes the filter or starts a load through the
 * delegate with loadData as the loader. loadData fetches on the IO dispatcher, then hands the
 * result back to the delegate, whose callbacks produce the new screen state or an error effect.
 */
package savings.dashboard

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.finance.DashboardHistory
import app.home3.FilterTag
import logging.Logger
import app.model.Event
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import app.result.Result
import app.session.api.DashboardSource
import app.dashboard.params.DashboardParam
import com.prinonia.businessapp.savings.utils.SavingsEventType
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewModel

/**
 * The main dispatcher passed to BaseViewModel is the same one loadData later launches on, so state
 * updates and delegate callbacks run on it.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dashboardRepository: DashboardSource,
    private val eventRepository: EventApi,
    private val dispatcherProvider: app.common.DispatcherProvider
) : BaseViewModel<ScreenModels.FilterIntent, ScreenModels.State, ScreenModels.ErrorState>(dispatcherProvider.mainDispatcher()),
    PaginationController<DashboardHistory.Request2> {
    /**
     * Single source of the page token, data and paging flags; every PaginationController member
     * below forwards here unchanged.
     */
    private val paginationDelegate = PaginationControllerImpl<DashboardHistory.Request2>()

    override val data: List<DashboardHistory.Request2> get() = paginationDelegate.data

    override val currentPageToken: String get() = paginationDelegate.currentPageToken

    override fun replaceData(data: List<DashboardHistory.Request2>) {
        paginationDelegate.replaceData(data)
    }

    override fun setDataState(dataState: DataState) {
        paginationDelegate.setDataState(dataState)
    }

    override fun beginSearch(
        query: String,
        onLoad: () -> Unit,
        action: (Boolean) -> Unit
    ) {
        paginationDelegate.beginSearch(query, onLoad, action)
    }

    override fun beginNextPage(
        onLoad: () -> Unit,
        action: (PaginationState) -> Unit
    ) {
        paginationDelegate.beginNextPage(onLoad, action)
    }

    override fun clearPendingState(action: (List<DashboardHistory.Request2>, PaginationState) -> Unit) {
        paginationDelegate.clearPendingState(action)
    }

    override fun startRefresh(
        onLoad: () -> Unit,
        action: (Boolean) -> Unit
    ) {
        paginationDelegate.startRefresh(onLoad, action)
    }

    override fun applyPageResult(
        isRefreshing: Boolean,
        pageToken: String,
        data: List<DashboardHistory.Request2>,
        action: (List<DashboardHistory.Request2>, DataState, PaginationState, Boolean, Boolean) -> Unit
    ) {
        paginationDelegate.applyPageResult(isRefreshing, pageToken, data, action)
    }

    override fun startPagination(
        onLoad: () -> Unit,
        action: (PaginationState) -> Unit
    ) {
        paginationDelegate.startPagination(onLoad, action)
    }

    override val currentDataState: DataState get() = paginationDelegate.currentDataState

    override val currentSearchKey: String get() = paginationDelegate.currentSearchKey

    override fun reportPageError(
        isRefreshing: Boolean,
        forRefreshing: (Boolean, Boolean) -> Unit,
        forSearching: (Boolean, Boolean) -> Unit,
        forFetching: (
            DataState,
            PaginationState,
            Boolean,
            Boolean
        ) -> Unit
    ) {
        paginationDelegate.reportPageError(
            isRefreshing,
            forRefreshing,
            forSearching,
            forFetching
        )
    }

    override fun setPaginationState(paginationState: PaginationState) {
        paginationDelegate.setPaginationState(paginationState)
    }

    override val currentPaginationState: PaginationState
        get() = paginationDelegate.currentPaginationState

    override fun setSearchKey(searchKey: String) {
        paginationDelegate.setSearchKey(searchKey)
    }

    override fun appendData(data: List<DashboardHistory.Request2>) {
        paginationDelegate.appendData(data)
    }

    override fun startInitialLoad(onLoad: () -> Unit, action: (Boolean) -> Unit) {
        paginationDelegate.startInitialLoad(onLoad, action)
    }

    override fun setPageToken(pageToken: String) {
        paginationDelegate.setPageToken(pageToken)
    }

    /**
     * Last full list handed back by applyPageResult, kept unfiltered so a tag can be applied or
     * removed without refetching.
     */
    private var items: List<DashboardHistory.Request2> = emptyList()
    /**
     * Mirrors the paging state from the last successful page, written only in loadData's success
     * callback.
     */
    private var paginationState: PaginationState = PaginationState.IDLE
    /**
     * Maps each tag status to its label; filled on Init and sent with every fetch, and callers
     * only get it through the read-only Map view below.
     */
    private var tagNames: MutableMap<String, String> = mutableMapOf()
    fun getTagNames(): Map<String, String> = tagNames

    override fun createInitialState(): ScreenModels.State =
        ScreenModels.State()

    /**
     * Set by SelectFilter and cleared when a ClearFilters refresh starts; it never triggers a
     * fetch by itself.
     */
    private var selectedTag: FilterTag? = null
    fun getSelectedTag(): FilterTag? = selectedTag

    /**
     * Filters locally against items only, so rows on pages not yet loaded never show up in a
     * filtered view.
     */
    private fun applySelectedTag(tag: FilterTag?) {
        selectedTag = tag
        if (tag != null) {
            // Exact status match: with items in statuses A, B and A and a tag of status A, the
            // screen shows the two A rows.
            val filtered = items.filter {
                it.status == tag.status
            }
            // The filtered view is marked END, so it reports no further pages while a tag is
            // active.
            updateState {
                copy(
                    paginationState = PaginationState.END,
                    requests = filtered
                )
            }
        } else {
            // Clearing the tag brings back the full loaded list.
            updateState {
                copy(
                    paginationState = paginationState,
                    requests = items
                )
            }
        }
    }

    /**
     * Used only for failures passed to the forFetching callback; errors of other types are left
     * unreported here.
     */
    private fun reportEvent(exception: ApiException) {
        // Only these four exception types become a GenericError effect; any other ApiException
        // falls to the empty branch and shows nothing.
        when (exception) {
            is ForbiddenException,
            is UnauthorizedException,
            is ServiceUnavailableException,
            is ConnectivityException -> {
                setEffect { ScreenModels.ErrorState.GenericError(exception) }
            }

            else -> {}
        }
    }

    /**
     * Shared loader passed as onLoad to every delegate start method, so the delegate decides when
     * it runs, and each call launches its own coroutine.
     */
    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val result = withContext(dispatcherProvider.ioDispatcher()) {
                // A refresh sends a null token so the fetch starts over, while any other load
                // continues from the delegate's current token.
                val pageToken = if (uiState.value.isRefreshing) {
                    null
                } else {
                    currentPageToken
                }
                // The tag map goes with every request, so tags added by Init are part of each page
                // request.
                dashboardRepository.fetchDashboard(DashboardParam(tagNames, pageToken))
            }
            // Any result that is neither Success nor Failure leaves the state untouched.
            if (result is Result.Success) {
                // The pair from the source is read as token first and items second; the delegate
                // merges them and reports the combined list and flags.
                applyPageResult(
                    isRefreshing = uiState.value.isRefreshing,
                    pageToken = result.data.first,
                    data = result.data.second,
                ) { updatedData, dataState, paginationState, isLoading, isRefreshing ->
                    items = updatedData
                    // Qualified because the lambda parameter of the same name shadows the field,
                    // and without it the field would keep its old value.
                    this@DashboardViewModel.paginationState = paginationState
                    updateState {
                        copy(
                            isLoading = isLoading,
                            isRefreshing = isRefreshing,
                            dataState = dataState,
                            paginationState = paginationState,
                            requests = updatedData
                        )
                    }
                }
            } else if (result is Result.Failure) {
                // reportPageError chooses which callback gets the current flags; searching
                // failures are ignored here.
                reportPageError(
                    isRefreshing = uiState.value.isRefreshing,
                    forRefreshing = { isLoading, isRefreshing ->
                        updateState {
                            // Every failure that reaches this callback becomes a GenericError
                            // effect, whatever its type.
                            copy(
                                isLoading = isLoading,
                                isRefreshing = isRefreshing
                            )
                        }
                        setEffect { ScreenModels.ErrorState.GenericError(result.exception) }
                    },
                    forSearching = { _, _ -> },
                    forFetching = { dataState, paginationState, isLoading, isRefreshing ->
                        updateState {
                            // Keeps the already loaded requests and updates only the flags and
                            // states, then lets reportEvent decide whether the error is shown.
                            copy(
                                isLoading = isLoading,
                                isRefreshing = isRefreshing,
                                dataState = dataState,
                                paginationState = paginationState
                            )
                        }
                        reportEvent(result.exception)
                    }
                )
            }
        }
    }

    /**
     * Tracking is queued before the intent is handled, so each intent is logged even if handling
     * it does nothing visible.
     */
    override fun handleEvent(event: ScreenModels.FilterIntent) {
        trackEvent(event)
        when (event) {
            // ResetFilters and ApplyFilters only emit filter action effects and change no state.
            ScreenModels.FilterIntent.ResetFilters -> setEffect { ScreenModels.ErrorState.FilterAction.Idle }
            ScreenModels.FilterIntent.ApplyFilters -> setEffect { ScreenModels.ErrorState.FilterAction.Loading }
            is ScreenModels.FilterIntent.SelectFilter -> applySelectedTag(event.filterTag)

            is ScreenModels.FilterIntent.Init -> {
                // Fills the tag map before loadData so the first request carries every status. A
                // repeated status keeps the label that comes last.
                viewModelScope.launch {
                    event.filterTags.forEach { tag ->
                        tagNames[tag.status] = tag.label
                    }
                    // loadData launches its own coroutine, so this returns at once and does not
                    // wait for the fetch.
                    loadData()
                }
            }

            // Pagination flows
            ScreenModels.FilterIntent.OpenFilters -> {
                // OpenFilters starts the first page load; the delegate runs loadData and reports
                // the loading flag.
                startInitialLoad(::loadData) { isLoading ->
                    updateState { copy(isLoading = isLoading) }
                }
            }

            ScreenModels.FilterIntent.CloseFilters -> {
                // CloseFilters asks the delegate to load a further page and mirrors its paging
                // state into the screen.
                startPagination(::loadData) { paginationState ->
                    updateState { copy(paginationState = paginationState) }
                }
            }

            ScreenModels.FilterIntent.ClearFilters -> {
                // The selected tag is dropped inside the refresh callback, so the refreshed list
                // is shown unfiltered.
                startRefresh(::loadData) { isRefreshing ->
                    selectedTag = null
                    updateState { copy(isRefreshing = isRefreshing) }
                }
            }

            ScreenModels.FilterIntent.RefreshFilters -> {
                // RefreshFilters also goes through the next page path rather than a refresh, so
                // the current token is kept.
                beginNextPage(::loadData) { paginationState ->
                    updateState { copy(paginationState = paginationState) }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher apart from handleEvent, so sending an event never delays intent
     * handling, though events may finish out of order.
     */
    private fun trackEvent(event: ScreenModels.FilterIntent) {
        // Equality checks cover the object intents and the type check covers SelectFilter; every
        // other intent is only logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when {
                event == ScreenModels.FilterIntent.ResetFilters -> {
                    eventRepository.sendEvent(
                        Event(
                            SavingsEventType.NavigateBack.toString()
                        )
                    )
                }

                event == ScreenModels.FilterIntent.ApplyFilters -> {
                    eventRepository.sendEvent(
                        Event(
                            SavingsEventType.OpenDrawer.toString()
                        )
                    )
                }

                event is ScreenModels.FilterIntent.SelectFilter -> {
                    // A null tag means the filter was removed, so it is sent without a payload.
                    if (event.filterTag == null) {
                        eventRepository.sendEvent(
                            Event(
                                SavingsEventType.UnselectFilter.toString()
                            )
                        )
                    } else {
                        // Only the tag status is attached, under the selectedFilter key, and the
                        // label is not sent.
                        eventRepository.sendEvent(
                            Event(
                                SavingsEventType.SelectFilter.toString(),
                                buildMap { put("selectedFilter", event.filterTag.status) }
                            )
                        )
                    }
                }

                else -> {
                    // Init and the paging intents reach this branch, so they are logged and not
                    // sent.
                    Logger.i("$event is not required to track")
                }
            }
        }
    }
}
