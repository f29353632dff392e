/*
 * Drives the transaction history screen. Each Intent given to handleEvent is first sent to
 * trackEvents for analytics, then turned into state updates, repository calls or one-off effects.
 * Page loads and searches run on the IO dispatcher and return to the main dispatcher before state
 * is written. Their results are reported through lambdas passed to the paging helpers, which set
 * State and keep the private paginationState field in step. That field lets a cleared transaction
 * filter put back the pagination state of the unfiltered list. A stored flag makes sure the
 * tooltip opens on only one successful load.
 */
package statement.history

import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event
import app.common.DispatcherProvider
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import app.result.Result
import app.statement.params.HistoryParams
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.shared.pagination.PaginationState
import com.prinonia.businessapp.statement.ui.history.TransactionFilter
import com.prinonia.businessapp.statement.utils.StatementEventType
import api.session.EventApi
import api.session.FlagStore
import statement.history.TransactionHistoryContract.Effect
import statement.history.TransactionHistoryContract.Intent
import statement.history.TransactionHistoryContract.State
import ui.base.BaseViewModel
import app.statement.repository.TransactionHistoryRepository
import logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * PaginationController members are forwarded to a PaginationControllerImpl created for each view
 * model instance, and BaseViewModel is given the main dispatcher.
 */
@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val tooltipRepository: FlagStore,
    private val dispatcherProvider: DispatcherProvider,
    private val eventRepository: EventApi
) :
    BaseViewModel<Intent, State, Effect>(dispatcherProvider.mainDispatcher()),
    PaginationController<TransactionItem> by PaginationControllerImpl() {

    // Pagination state of the unfiltered list, restored when no filter is selected
    private var paginationState = PaginationState.IDLE

    /**
     * Builds the visible list from data by isCredit: IN keeps credits, OUT keeps debits, and NONE
     * shows data unchanged. For example, with 3 credits and 2 debits, IN shows 3 items.
     */
    private fun filterTransaction() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState {
                // Reads the filter from uiState.value, so the SelectFilter branch sets the new
                // filter before it calls this method.
                val transactionList = when (uiState.value.selectedTransactionFilter) {
                    TransactionFilter.IN -> data.filter { it.isCredit }
                    TransactionFilter.OUT -> data.filter { !it.isCredit }
                    // Any active filter forces PaginationState.END so no further page is requested
                    // while a subset is shown. NONE restores the saved field. The qualified this@
                    // is needed because State has its own paginationState inside copy.
                    TransactionFilter.NONE -> data
                }
                copy(
                    transactions = transactionList,
                    paginationState = if (uiState.value.selectedTransactionFilter != TransactionFilter.NONE) PaginationState.END else this@TransactionHistoryViewModel.paginationState,
                )
            }
        }
    }

    // Only these errors are surfaced to the user as a generic error effect
    private fun handleResult(errorData: ApiException) {
        // Only forbidden, unauthorized and service-unavailable errors become a GenericError
        // effect. Other ApiException subtypes from a failed page fetch show up only through the
        // dataState written before this call.
        when(errorData){
            is ForbiddenException, is UnauthorizedException, is ServiceUnavailableException ->  setEffect { Effect.GenericError(errorData) }
            else -> Unit
        }
    }

    private fun initialize() {
        doOnInitialize { loadData() }
    }

    private fun loadData() {
        // The request runs on the IO dispatcher, and the result is handled back on the main
        // dispatcher where state is updated.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val result = withContext(dispatcherProvider.ioDispatcher()) {
                // A forced refresh sends a null page token so the first page is fetched. Otherwise
                // currentPageToken continues from the last page.
                transactionHistoryRepository.getTransactionHistory(
                    HistoryParams(
                        if (uiState.value.forceRefresh) null else currentPageToken,
                        forceRefresh = uiState.value.forceRefresh
                    )
                )
            }
            when (result) {
                is Result.Success -> {
                    // A forced refresh or a swipe refresh is reported as an initial load. A
                    // missing nextPivot becomes an empty page token.
                    applyPageResult(
                        isInitialLoad = uiState.value.forceRefresh || uiState.value.isRefreshing,
                        pageToken = result.data.nextPivot.orEmpty(),
                        data = result.data.transactions.mapToHistory(),
                    ) { transactionItems, dataState, paginationState, isLoading, isRefreshing ->
                        this@TransactionHistoryViewModel.paginationState = paginationState
                        updateState {
                            copy(
                                isLoading = isLoading,
                                isRefreshing = isRefreshing,
                                showingSearchResult = false,
                                dataState = dataState,
                                paginationState = paginationState,
                                transactions =  transactionItems
                            )
                        }
                        // Called after every successful page, and showTooltip checks the stored
                        // flag itself.
                        showTooltip()
                    }
                }

                is Result.Failure -> {
                    // For a history load, no-search path is needed, so forSearching does nothing.
                    // The refreshing path shows GenericError for any exception. The fetching path
                    // also stores dataState and paginationState, and passes the error through
                    // handleResult.
                    reportPageError(
                        isRefreshing = uiState.value.isRefreshing,
                        forRefreshing = { isLoading, isRefreshing ->
                            updateState {
                                copy(
                                    isLoading = isLoading,
                                    isRefreshing = isRefreshing
                                )
                            }
                            setEffect { Effect.GenericError(result.exception) }
                        },
                        forSearching = { _, _ -> },
                        forFetching = { dataState, paginationState, isLoading, isRefreshing ->
                            this@TransactionHistoryViewModel.paginationState = paginationState
                            updateState {
                                copy(
                                    isLoading = isLoading,
                                    isRefreshing = isRefreshing,
                                    dataState = dataState,
                                    paginationState = paginationState
                                )
                            }
                            handleResult(result.exception)
                        }
                    )
                }
            }
        }
    }

    private fun saveTooltipShown() {
        // Runs in its own coroutine on the IO dispatcher, and the caller does not wait for the
        // write to finish.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            tooltipRepository.setFlag(
                "pref.trx_history_tooltip",
                true
            )
        }
    }

    private fun searchHistory() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val result = withContext(dispatcherProvider.ioDispatcher()) {
                // Search takes only the current search key and no page token.
                transactionHistoryRepository.searchTransactionHistory(searchKey = currentSearchKey)
            }

            when (result) {
                is Result.Success -> {
                    // An empty page token is passed, the same value loadData uses when nextPivot
                    // is missing. showingSearchResult is set to true.
                    applyPageResult(
                        isInitialLoad = uiState.value.isRefreshing,
                        pageToken = "",
                        data = result.data.transactions.mapToHistory(),
                    ) { transactionItems, dataState, paginationState, isLoading, isRefreshing ->
                        this@TransactionHistoryViewModel.paginationState = paginationState
                        updateState {
                            copy(
                                isLoading = isLoading,
                                isRefreshing = isRefreshing,
                                showingSearchResult = true,
                                dataState = dataState,
                                paginationState = paginationState,
                                transactions = transactionItems,
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    // Only the forSearching callback acts on a failed search. The refreshing and
                    // fetching callbacks are empty.
                    reportPageError(
                        isRefreshing = uiState.value.isRefreshing,
                        forRefreshing = { _, _ -> },
                        forSearching = { isLoading, isRefreshing ->
                            updateState {
                                copy(
                                    isLoading = isLoading,
                                    isRefreshing = isRefreshing
                                )
                            }
                            setEffect { Effect.GenericError(result.exception) }
                        },
                        forFetching = { _, _, _, _ -> }
                    )
                }
            }
        }
    }

    // Opens the tooltip only once, then remembers that it was shown
    private fun showTooltip() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // The check is "!= true", so both a missing flag (null) and false open the tooltip.
            if (tooltipRepository.getFlag("pref.trx_history_tooltip") != true){
                updateState {
                    copy(
                        tooltipState = TooltipState.OPEN
                    )
                }
                // Records the flag right after opening the tooltip, so the next successful load
                // finds true and skips it.
                saveTooltipShown()
            }
        }
    }
    /**
     * Starts with isLoading true, so the screen shows loading before Initialize triggers the first
     * fetch.
     */
    override fun createInitialState(): State {
        return State(
            isLoading = true,
        )
    }

    private fun trackEvents(event: Intent) {
        // The analytics call runs in a separate IO coroutine, so handling the intent does not wait
        // for it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Search events carry the search key, and filter events carry the enum name, such as
            // "IN". The other tracked intents send only a type. Initialize, LoadMore and any other
            // intent not listed are only logged.
            when (event) {
                is Intent.SearchHistory -> eventRepository.sendEvent(
                    Event(
                        type = StatementEventType.SearchStatement.toString(),
                        data = buildMap { put("search", event.searchKey) })
                )
                is Intent.SelectFilter -> eventRepository.sendEvent(
                    Event(
                        type = StatementEventType.FilterStatement.toString(),
                        data = buildMap { put("filter", event.selectedTransactionFilter.name) })
                )
                is Intent.ClearSearch -> eventRepository.sendEvent(
                    Event(
                        type = StatementEventType.ClearSearch.toString()
                    )
                )
                is Intent.SwipeRefresh -> eventRepository.sendEvent(
                    Event(type = StatementEventType.SwipeRefresh.toString())
                )
                is Intent.Retry -> eventRepository.sendEvent(
                    Event(
                        type = StatementEventType.Retry.toString()
                    )
                )

                is Intent.OpenTransactionDetails -> eventRepository.sendEvent(
                    Event(
                        type = StatementEventType.OpenTransactionDetails.toString()
                    )
                )

                is Intent.OpenStatementDownload -> eventRepository.sendEvent(
                    Event(type = StatementEventType.OpenStatementDownload.toString())
                )

                else -> Logger.i("$event is not required to track")
            }
        }

    }

    override fun handleEvent(event: Intent) {
        // Tracking is started for every intent before that intent is handled.
        trackEvents(event)
        when (event) {
            is Intent.Initialize -> initialize()
            is Intent.ClearSearch -> {
                // Restores the list and pagination state that clearPendingState hands back, saves
                // that pagination state in the field, and resets the search key and the filter.
                clearPendingState(action = { currentData, paginationState ->
                    this@TransactionHistoryViewModel.paginationState = paginationState
                    updateState {
                        copy(
                            transactions = currentData,
                            paginationState = paginationState, searchKey = "",
                            showingSearchResult = false,
                            selectedTransactionFilter = TransactionFilter.NONE
                        )
                    }
                })
            }
            is Intent.SwipeRefresh -> startRefresh(
                onLoad = ::loadData,
                action = { isRefresh ->
                    updateState {
                        // Setting forceRefresh makes loadData ignore the page token. The filter is
                        // reset because the refreshed list arrives unfiltered.
                        copy(
                            isLoading = true,
                            isRefreshing = isRefresh,
                            forceRefresh = true,
                            selectedTransactionFilter = TransactionFilter.NONE
                        )
                    }
                }
            )


            is Intent.SearchHistory -> beginSearch(
                query = event.searchKey,
                onLoad = ::searchHistory,
                action = { isLoading ->
                    updateState {
                        // A new search clears any active filter, so results are not narrowed by
                        // credit or debit.
                        copy(
                            searchKey = event.searchKey,
                            isLoading = isLoading,
                            selectedTransactionFilter = TransactionFilter.NONE
                        )
                    }
                })
            is Intent.SelectFilter -> {
                updateState {
                    copy(
                        selectedTransactionFilter = if (uiState.value.selectedTransactionFilter != event.selectedTransactionFilter){
                            event.selectedTransactionFilter
                        }else{
                            TransactionFilter.NONE
                        }
                    )
                }
                // Re-filters after the new filter has been written, because filterTransaction
                // reads it from uiState.
                filterTransaction()
            }
            is Intent.CloseToolTip ->
                updateState {
                    copy(
                        tooltipState = TooltipState.CLOSE
                    )
                }

            is Intent.LoadMore -> startPagination(
                onLoad = ::loadData,
                action = { paginationState ->
                    updateState { copy(forceRefresh = false, paginationState = paginationState) }
                }
            )

            is Intent.Retry -> startInitialLoad(
                onLoad = ::loadData, action = { isLoading ->
                    updateState { copy(isLoading = isLoading) }
                }
            )

            is Intent.PaginationRetry -> beginNextPage(
                onLoad = ::loadData,
                action = { paginationState ->
                    updateState { copy(forceRefresh = false, paginationState = paginationState) }
                }
            )

            is Intent.RefreshData -> {
                // The reload only happens when the repository reports an active session. Otherwise
                // the intent does nothing beyond tracking.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    if (transactionHistoryRepository.isSessionActive()) {
                        updateState {
                            copy(
                                isLoading = true,
                                forceRefresh = true,
                                selectedTransactionFilter = TransactionFilter.NONE
                            )
                        }
                        // Called after forceRefresh is set, so loadData fetches from the first
                        // page.
                        loadData()
                    }
                }
            }

            is Intent.OpenTransactionDetails -> setEffect {
                // Passes the transaction details and the action to the navigation effect
                // unchanged.
                Effect.Navigation.ToTransactionDetails(
                    event.details,
                    event.action
                )
            }

            is Intent.OpenStatementDownload -> setEffect { Effect.Navigation.ToStatementDownload }
        }
    }
}
