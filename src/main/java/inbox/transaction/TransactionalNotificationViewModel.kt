/*
 * Drives a paged list of transactional notifications for one screen. UI events enter through
 * handleEvent, which records analytics for some of them and then starts a load, refresh,
 * pagination step or navigation effect. Every fetch goes through loadData, which calls the
 * repository on the IO dispatcher and then, back on the main dispatcher, passes the page or the
 * failure to the delegated PaginationController before copying the outcome into screen state. The
 * controller holds the current page token and paging flags across calls, so each non-refresh load
 * continues from the token stored by the previous successful page.
 */
package inbox.transaction

import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.notification.NotificationRepository
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import com.prinonia.businessapp.inbox.ui.utils.InboxEventType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notification.param.TransactionalNotificationRequest
import app.result.Result
import ui.base.BaseViewModel
import viewmodel.AssistedModule

/**
 * Paging data (current page token and the loading, refreshing and pagination flags it hands back)
 * comes from the delegated PaginationControllerImpl, while screen state lives in BaseViewModel;
 * loadData keeps the two in step by copying the controller's values into state.
 */
@AssistedModule
class TransactionalNotificationViewModel
    @Inject
    constructor(
        private val notificationRepository: NotificationRepository,
        private val eventRepository: EventApi,
        private val dispatcherProvider: DispatcherProvider,
    ) : BaseViewModel<TransactionalHistoryContract.Event, TransactionalHistoryContract.State, TransactionalHistoryContract.Effect>(
        dispatcherProvider.mainDispatcher(),
    ),
        PaginationController<TransactionalNotification> by PaginationControllerImpl() {
        // Only these errors are surfaced to the UI as a generic error effect.
        private fun handleResult(b: ApiException) {
            // Any other ApiException subtype falls through this when with no effect, so on a
            // page-fetch failure only the state set by the caller changes.
            when (b) {
                is ForbiddenException,
                is UnauthorizedException,
                is ServiceUnavailableException,
                -> {
                    setEffect {
                        TransactionalHistoryContract.Effect.GenericError(b)
                    }
                }
            }
        }

        // The first load is not a refresh, so it sends the controller's current page token rather
        // than null.
        private fun initialize() {
            doOnInitialize {
                loadData(isRefresh = false)
            }
        }

        private fun loadData(isRefresh: Boolean) {
            viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                val result =
                    withContext(dispatcherProvider.ioDispatcher()) {
                        // A refresh sends a null token to fetch from the start; otherwise the
                        // stored token continues the list. For example, LoadMore after the first
                        // page sends the nextPivot saved when that page arrived.
                        notificationRepository.sendTransactionalNotification(
                            TransactionalNotificationRequest(
                                isRefresh = isRefresh,
                                pageToken = if (isRefresh) null else currentPageToken,
                            ),
                        )
                    }
                when (result) {
                    is Result.Success -> {
                        // The page counts as an initial load when this call is a refresh or the
                        // state already shows a pull-to-refresh in progress. The controller then
                        // gets the fresh items as a first page, and nextPivot becomes the token
                        // for the next LoadMore.
                        applyPageResult(
                            isInitialLoad = isRefresh || uiState.value.isRefreshing,
                            pageToken = result.data.nextPivot,
                            data = result.data.notifications.toHistoryItems(),
                        ) { data, dataState, paginationState, isLoading, isRefreshing ->
                            updateState {
                                copy(
                                    isLoading = isLoading,
                                    isRefreshing = isRefreshing,
                                    dataState = dataState,
                                    paginationState = paginationState,
                                    transactionalNotifications = data,
                                )
                            }
                        }
                    }

                    is Result.Failure -> {
                        // The controller chooses which callback to invoke, given the current
                        // refreshing flag; searching does not apply to this screen, so its
                        // callback does nothing.
                        reportPageError(
                            isRefreshing = uiState.value.isRefreshing,
                            forRefreshing = { isLoading, isRefreshing ->
                                updateState {
                                    copy(
                                        isLoading = isLoading,
                                        isRefreshing = isRefreshing,
                                    )
                                }
                                if (isRefresh) {
                                    // Inside the refreshing branch, the generic error is emitted
                                    // for any exception type, but only when this call was a
                                    // refresh load.
                                    setEffect {
                                        TransactionalHistoryContract.Effect
                                            .GenericError(result.exception)
                                    }
                                }
                            },
                            forSearching = { _, _ -> },
                            forFetching = { dataState, paginationState, isLoading, isRefreshing ->
                                updateState {
                                    copy(
                                        isLoading = isLoading,
                                        isRefreshing = isRefreshing,
                                        dataState = dataState,
                                        paginationState = paginationState,
                                    )
                                }
                                handleResult(result.exception)
                            },
                        )
                    }
                }
            }
        }

        // Analytics run in a separate coroutine on the IO dispatcher, so sending them does not
        // hold up the state changes handleEvent makes. Only PullToRefresh and Retry are sent;
        // every other event is just logged.
        private fun trackEvents(event: TransactionalHistoryContract.Event) {
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                when (event) {
                    is TransactionalHistoryContract.Event.PullToRefresh ->
                        eventRepository.sendEvent(event = app.model.Event(InboxEventType.PullToRefresh.toString()))

                    is TransactionalHistoryContract.Event.Retry ->
                        eventRepository.sendEvent(event = app.model.Event(InboxEventType.Retry.toString()))

                    else -> timber.log.Timber.i("$event is not required to track")
                }
            }
        }

        // Loading starts as true so the screen shows progress before Init starts the first fetch.
        override fun createInitialState(): TransactionalHistoryContract.State =
            TransactionalHistoryContract.State(
                isLoading = true,
            )

        override fun handleEvent(event: TransactionalHistoryContract.Event) {
            // Every event is passed to tracking before it is handled.
            trackEvents(event)
            when (event) {
                is TransactionalHistoryContract.Event.Init ->
                    initialize()

                is TransactionalHistoryContract.Event.Retry -> {
                    // Retry reloads from the start, setting loading first so progress shows while
                    // the request runs.
                    updateState { copy(isLoading = true) }
                    loadData(isRefresh = true)
                }

                is TransactionalHistoryContract.Event.LoadData -> {
                    viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                        // The enabled check runs inside the coroutine; when it returns false, the
                        // state is left unchanged and no request is made.
                        if (notificationRepository.isTransactionalEnabled()) {
                            updateState { copy(isLoading = true) }
                            loadData(isRefresh = true)
                        }
                    }
                }

                is TransactionalHistoryContract.Event.PullToRefresh ->
                    startRefresh(
                        { loadData(isRefresh = true) },
                        { isRefreshing ->
                            updateState { copy(isRefreshing = isRefreshing) }
                        },
                    )

                is TransactionalHistoryContract.Event.LoadMore ->
                    startPagination(
                        { loadData(isRefresh = false) },
                    ) { pagination ->
                        updateState { copy(paginationState = pagination) }
                    }

                is TransactionalHistoryContract.Event.OpenTransactionDetails -> {
                    // Navigation is a one-off effect carrying the event's details; nothing about
                    // it is kept in state.
                    setEffect {
                        TransactionalHistoryContract.Effect.Navigation.ToTransactionDetails(
                            event.details,
                        )
                    }
                }

                is TransactionalHistoryContract.Event.PaginationRetry ->
                    startInitialLoad(
                        { loadData(isRefresh = false) },
                    ) { isLoading ->
                        updateState { copy(isLoading = isLoading) }
                    }
            }
        }
    }
