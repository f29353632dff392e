/*
 * Handles the recommendation screen's events: every event is handed to the event API for tracking,
 * then either navigates home or inquires about a customer for a service through the recommendation
 * repository. handleEvent is the entry point BaseViewModel calls; results reach the UI as one-off
 * effects via setEffect and as State changes via updateState. During an inquiry isLoading stays
 * true until the repository answers, then a success navigation or a GenericError carrying the
 * failure's error is emitted. Tracking runs in its own coroutine on the IO dispatcher, so it is
 * not ordered with the handling that follows.
 */
package services

import app.result.Result
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.recommendation.utils.RecommendationEventType
import kotlinx.coroutines.launch
import app.recommendation.domain.RecommendationRepository as MicrofinanceApi
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
@StabilityInferred(parameters = 0)
class ServicesViewModel
    @Inject
    constructor(
        private val recommendationRepository: MicrofinanceApi,
        private val eventRepository: EventApi,
        private val dispatcherProvider: DispatcherProvider
    ) : BaseViewModel<
            RecommendContract.RecommendEvent,
            RecommendContract.State,
            RecommendContract.RecommendResult
            >(dispatcherProvider.mainDispatcher()) {
        companion object{
            const val STABILITY: Int = 8
        }

        override fun handleEvent(event: RecommendContract.RecommendEvent) {
            // trackEvent only launches a coroutine and returns at once, so handling below starts
            // without waiting for the event to be sent.
            trackEvent(event)
            when (event) {
                is RecommendContract.RecommendEvent.BackToHome ->
                    setEffect {
                        RecommendContract.RecommendResult.NavigationTarget.ToHome
                    }

                is RecommendContract.RecommendEvent.RecommendService -> {
                    // The loading flag is set before the suspending repository call and cleared in
                    // both the Success and Failure branches before the effect is emitted, so the
                    // UI sees loading end before navigating or showing the error.
                    viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                        updateState { copy(isLoading = true) }
                        val result =
                            recommendationRepository.inquireCustomer(
                                event.customerMsisdn,
                                event.serviceId
                            )
                        if (result is Result.Success) {
                            updateState { copy(isLoading = false) }
                            setEffect {
                                RecommendContract.RecommendResult.NavigationTarget.ToSuccess
                            }
                        } else if (result is Result.Failure) {
                            updateState { copy(isLoading = false) }
                            setEffect {
                                // The failure's error is passed through unchanged for the UI to
                                // present.
                                RecommendContract.RecommendResult.GenericError(result.error)
                            }
                        }
                    }
                }
            }
        }


        override fun createInitialState(): RecommendContract.State =
            RecommendContract.State()

        private fun trackEvent(event: RecommendContract.RecommendEvent) {
            // Sending runs on the IO dispatcher, keeping network or storage work for the event off
            // the main dispatcher used by handleEvent.
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                when (event) {
                    is RecommendContract.RecommendEvent.BackToHome ->
                        eventRepository.sendEvent(
                            Event(RecommendationEventType.BackToHome.toString())
                        )

                    is RecommendContract.RecommendEvent.RecommendService ->
                        eventRepository.sendEvent(
                            Event(RecommendationEventType.RecommendService.toString())
                        )
                }
            }
        }
    }
