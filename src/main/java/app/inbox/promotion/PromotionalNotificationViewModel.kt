/*
 * Drives a promotional-notification inbox screen by turning UI intents into state updates and
 * one-off effects. handleEvent first starts an analytics event for some intents on the IO
 * dispatcher, then loads, refreshes or navigates. Loading fetches promotions from
 * NotificationRepository on the IO dispatcher and applies the result on the main dispatcher
 * through updateState and setEffect. Init defers its first load to doOnInitialize. PullToRefresh
 * sets an isRefreshing flag that the failure handling reads to tell a refresh apart from other
 * loads.
 */
package app.inbox.promotion

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.result.Result
import app.common.DispatcherProvider
import javax.inject.Inject
import app.error2.ApiException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.inbox.promotion.PromotionalNotificationContract.Effect
import app.inbox.promotion.PromotionalNotificationContract.Intent2 as Intent
import app.inbox.promotion.PromotionalNotificationContract.State
import app.model.Event
import app.notification.NotificationRepository
import com.prinonia.businessapp.inbox.ui.promotion.DataState
import com.prinonia.businessapp.inbox.ui.utils.InboxEventType
import app.notification.param.PromotionRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class PromotionalNotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Intent, PromotionalNotificationContract.State, PromotionalNotificationContract.Effect>
    (dispatcherProvider.mainDispatcher()) {
    /**
     * Only forbidden, unauthorized and service-unavailable failures become a GenericError effect;
     * any other ApiException is dropped here without a message.
     */
    private fun showErrorIfNeeded(error: ApiException) {
        val showError = error is ForbiddenException || error is UnauthorizedException ||
                error is ServiceUnavailableException
        if (showError) setEffect { Effect.GenericError(error) }
    }

    private fun initialize(fromPromotionalNotification: Boolean) = doOnInitialize {
        loadData(isRefresh = false, fromPromotionalNotification)
    }

    /**
     * isRefresh goes into the repository request. With openFirstPromotion true, as from Init with
     * isFromPromotionalNotification true, a non-empty result also navigates straight to the
     * promotion at index 0.
     */
    private fun loadData(isRefresh: Boolean, openFirstPromotion: Boolean) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val promotionListResult = withContext(dispatcherProvider.ioDispatcher()) {
                notificationRepository.fetchPromotionalNotifications(
                    PromotionRequest(isRefresh = isRefresh)
                )
            }
            when (promotionListResult) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            dataState = DataState.SUCCESS,
                            promotionalNotifications = promotionListResult.data
                        )
                    }
                    // The emptiness check keeps data[0] from throwing when the list is empty.
                    if (openFirstPromotion && promotionListResult.data.isNotEmpty())
                        setEffect {
                            Effect.Navigation.ToPromotionDetails(
                                promotionListResult.data[0]
                            )
                        }
                }

                is Result.Failure -> {
                    // A failed pull-to-refresh always shows a generic error. Initial, retry and
                    // LoadData failures show one only for the three kinds listed in
                    // showErrorIfNeeded.
                    if (uiState.value.isRefreshing) setEffect {
                        Effect.GenericError(
                            promotionListResult.exception
                        )
                    }
                    else showErrorIfNeeded(promotionListResult.exception)
                    updateState {
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            dataState = when {
                                // A refresh failure keeps the earlier dataState, so content
                                // already on screen stays. Any other failure marks the screen
                                // FAILED.
                                uiState.value.isRefreshing -> uiState.value.dataState
                                else -> DataState.FAILED
                            }
                        )
                    }
                }
            }
        }
    }

    private fun trackEvent(event: Intent) {
        // Tracking runs in its own coroutine, so handleEvent does not wait for sendEvent before
        // handling the intent.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Intent.PullToRefresh -> {
                    eventRepository.sendEvent(
                        Event(
                            type = InboxEventType.PullToRefresh.toString()
                        )
                    )
                }

                is Intent.Retry -> {
                    eventRepository.sendEvent(
                        Event(
                            type = InboxEventType.Retry.toString()
                        )
                    )
                }

                is Intent.NavigateToPromotionDetails -> {
                    eventRepository.sendEvent(
                        Event(
                            type = InboxEventType.PromotionDetails.toString()
                        )
                    )
                }

                else -> {
                    // Init and LoadData reach this branch and are only logged, not sent.
                    Logger.i("$event is not required to track")
                }
            }
        }
    }


    override fun handleEvent(event: Intent) {
        // Tracking is started for every intent before the intent itself is handled.
        trackEvent(event)
        when (event) {
            is Intent.Init -> initialize(event.isFromPromotionalNotification)

            is Intent.PullToRefresh -> {
                // loadData only launches a coroutine. The isRefreshing flag set next is what the
                // failure branch reads to choose the refresh error handling.
                loadData(true, openFirstPromotion = false)
                updateState {
                    copy(isRefreshing = true)
                }
            }

            is Intent.NavigateToPromotionDetails -> {
                setEffect { Effect.Navigation.ToPromotionDetails(event.promotion) }
            }

            is Intent.LoadData -> {
                // When promotions are disabled, nothing changes: the loading flag is not touched
                // and no fetch starts.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    if (notificationRepository.isPromotionalEnabled()) {
                        updateState {
                            copy(
                                isLoading = true
                            )
                        }
                        // This load uses isRefresh true but never sets isRefreshing, so its
                        // failures follow the non-refresh path.
                        loadData(isRefresh = true, openFirstPromotion = false)
                    }
                }
            }

            is Intent.Retry -> {
                // Retry shows the loading indicator and reloads without forcing a refresh or
                // opening the first promotion.
                updateState {
                    copy(
                        isLoading = true
                    )
                }
                loadData(isRefresh = false, openFirstPromotion = false)
            }
        }

    }

    /**
     * The screen starts in the loading state until the first load result arrives.
     */
    override fun createInitialState(): PromotionalNotificationContract.State =
        State(
            isLoading = true
        )
}
