/*
 * Loads trade letters page by page and turns screen events into state updates and one-off effects.
 * handleEvent first launches analytics tracking, then starts a load through one of the pagination
 * helpers that the class gets by delegation. loadData fetches a page and passes the result back to
 * those helpers, whose callbacks write loading, refresh, data and pagination values into the UI
 * state. After the first load, initialize keeps the list in step with the repository's observed
 * trade letters. Failures become GenericError effects only on a refresh, or for forbidden,
 * unauthorized and service-unavailable errors.
 */
package inbox.tradeletter.list

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.prinonia.businessapp.inbox.ui.utils.TradeLetterEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import api.session.EventApi
import eq.TradeLetter
import app.notification.param.TradeLetterRequest
import app.common.DispatcherProvider
import app.notification.TradeLetterRepository
import app.di.factory.GetTradeLettersUseCase
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import inbox.tradeletter.list.TradeLetterListContract.Effect
import inbox.tradeletter.list.TradeLetterListContract.Event
import inbox.tradeletter.list.TradeLetterListContract.State
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import timber.log.Timber

/**
 * Members such as currentPageToken, applyPageResult and reportPageError come from
 * PaginationControllerImpl through the interface delegation below.
 */
@HiltViewModel
class TradeLetterListViewModel @Inject constructor(
    private val getTradeLettersUseCase: GetTradeLettersUseCase,
    private val tradeLetterRepository: TradeLetterRepository,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()), PaginationController<TradeLetter> by PaginationControllerImpl() {

    /**
     * The screen starts in the loading state, before Init has triggered the first fetch.
     */
    override fun createInitialState(): TradeLetterListContract.State {
        return TradeLetterListContract.State(
            isLoading = true
        )
    }

    private suspend fun loadData(isRefresh: Boolean) {
        // A refresh sends an empty page token so the request restarts from the first page, while
        // other loads continue from the delegate's currentPageToken.
        when (val response =
            getTradeLettersUseCase(
                TradeLetterRequest(
                    pageToken = if (isRefresh) "" else currentPageToken,
                    isRefresh = isRefresh
                )
            )) {
            is Result.Success -> {
                // Read before the result is applied, so a page that arrives while a
                // pull-to-refresh is showing is handled as a refresh even when isRefresh is false.
                val pendingRefreshing = uiState.value.isRefreshing
                applyPageResult(
                    isRefresh || pendingRefreshing,
                    response.data.pageToken,
                    response.data.tradeLetters
                ) { data, dataState, paginationState, loading, refreshing ->
                    updateState {
                        // The page token is also kept in state, and the delegate's merged list is
                        // copied into a mutable list.
                        copy(
                            isLoading = loading,
                            isRefreshing = refreshing,
                            dataState = dataState,
                            paginationState = paginationState,
                            pageToken = response.data.pageToken,
                            tradeLetters = data.toMutableList()
                        )
                    }
                }
            }

            is Result.Failure -> {
                // The delegate chooses the callback from the current refreshing flag, and the
                // searching case is ignored here.
                reportPageError(
                    uiState.value.isRefreshing,
                    forRefreshing = { loading, refreshing ->
                        updateState { copy(isLoading = loading, isRefreshing = refreshing) }
                        if (isRefresh) {
                            // On the refreshing path, only a refresh load shows the error. A
                            // failed next-page load reports it through handleResult instead.
                            setEffect {
                                Effect.GenericError(response.exception)
                            }
                        }
                    },
                    forSearching = { _, _ -> },
                    forFetching = { dataState, paginationState, loading, refreshing ->
                        updateState {
                            copy(
                                isLoading = loading,
                                isRefreshing = refreshing,
                                dataState = dataState,
                                paginationState = paginationState
                            )
                        }
                        handleResult(response.exception)
                    }
                )
            }
        }
    }

    override fun handleEvent(event: Event) {
        // Tracking runs in its own coroutine, so a slow or failing send does not delay the event's
        // handling.
        trackEvent(event)
        when (event) {
            is Event.Init -> {
                initialize()
            }

            is Event.Retry -> {
                updateState { copy(isLoading = true) }
                // A retry always reloads from the first page.
                viewModelScope.launch { loadData(true) }
            }

            is Event.LoadData -> {
                viewModelScope.launch {
                    // Only the first emitted status is read. If it is false, nothing loads and
                    // isLoading stays as it was.
                    val status = tradeLetterRepository.observeStatus().first()
                    if (status) {
                        updateState { copy(isLoading = true) }
                        loadData(true)
                    }
                }
            }

            is Event.PullToRefresh -> {
                // The delegate decides whether to start a refresh, then reports the refreshing
                // flag through action and triggers onLoad.
                startRefresh(
                    onLoad = {
                        viewModelScope.launch {
                            loadData(true)
                        }
                    },
                    action = { refreshing ->
                        updateState {
                            copy(
                                isRefreshing = refreshing
                            )
                        }
                    })
            }

            is Event.LoadMore -> {
                // loadData(false) requests the page after currentPageToken, and action shows the
                // delegate's pagination state.
                beginNextPage(
                    onLoad = {
                        viewModelScope.launch {
                            loadData(false)
                        }
                    },
                    action = { paginationState ->
                        updateState {
                            copy(
                                paginationState = paginationState
                            )
                        }
                    }
                )
            }

            is Event.PaginationRetry -> {
                // This goes through the initial-load helper but passes false, so it requests the
                // page at currentPageToken rather than restarting.
                startInitialLoad(
                    onLoad = {
                        viewModelScope.launch {
                            loadData(false)
                        }
                    },
                    action = { loading ->
                        updateState { copy(isLoading = loading) }
                    }
                )
            }

            is Event.OpenTradeLetter -> setEffect {
                // The effect carries the tapped trade letter to the details screen.
                Effect.TradeLetterEffect.ToTradeLetterDetails(event.tradeLetter)
            }
        }
    }

    private fun initialize() {
        // loadData finishes before collection starts. collect then suspends for as long as the
        // flow emits, replacing tradeLetters with each emitted list.
        doOnInitialize {
            loadData(true)
            tradeLetterRepository.observeTradeLetters().collect { tradeLetters ->
                updateState {
                    copy(
                        tradeLetters = tradeLetters
                    )
                }
            }
        }
    }

    private fun handleResult(e: ApiException) {
        // Any other ApiException on a page fetch only updates the pagination state and produces no
        // effect.
        if (e is ForbiddenException || e is UnauthorizedException || e is ServiceUnavailableException) {
            setEffect { Effect.GenericError(e) }
        }
    }

    private fun trackEvent(event: Event) {
        // Only PullToRefresh, Retry and OpenTradeLetter are sent, each as its TradeLetterEventType
        // name. Every other event is just logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.PullToRefresh -> {
                    eventRepository.sendEvent(app.model.Event(TradeLetterEventType.PullToRefresh.toString()))
                }

                is Event.Retry -> {
                    eventRepository.sendEvent(app.model.Event(TradeLetterEventType.Retry.toString()))
                }

                is Event.OpenTradeLetter -> {
                    eventRepository.sendEvent(app.model.Event(TradeLetterEventType.NavigateToDetails.toString()))
                }

                else -> {
                    Timber.i("$event is not required to track")
                }
            }
        }
    }

}
