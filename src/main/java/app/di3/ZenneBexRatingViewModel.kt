/*
 * Turns a rating click into an event send, a rating submit, a startListening call and a dismiss
 * signal. handleEvent first starts the send on the IO dispatcher, then starts the submit, calls
 * startListening and emits DismissedRatingEvent, which the screen turns into navigation. Both
 * launches return at once, so the dismiss is emitted without waiting for either call to finish.
 */
package app.di3

import app.model.Event as FirebaseEvent
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.home.utils.HomeEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.di3.RatingEvents.NoneRatingEvent
import app.di3.RatingEvents.RatingClickEvent
import app.di3.RatingEvents.RatingEvent
import app.di3.RatingEvents.RatingEvent.ClosedRatingEvent.DismissedRatingEvent
import api.session.NotificationService as B2bNotificationRepository
import api.session.EventApi as Repository

@HiltViewModel
class ZenneBexRatingViewModel
    @Inject
    constructor(
        private val eventRepository: Repository,
        private val b2bNotificationRepository: B2bNotificationRepository,
        private val dispatcherProvider: DispatcherProvider,
    ) : BaseViewModel<RatingClickEvent, NoneRatingEvent, RatingEvent>() {
        // The state is a field-less object, so this view model carries no screen state.
        override fun createInitialState(): NoneRatingEvent = NoneRatingEvent

        private fun trackEvent(event: RatingClickEvent) {
            // The event name comes from HomeEventType.B2bRating and its only parameter is the
            // score; for example, rating 3 gives a map of rating to 3.
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                when (event) {
                    is RatingClickEvent.OnRatingClick -> {
                        eventRepository.sendEvent(
                            FirebaseEvent(
                                HomeEventType.B2bRating.toString(),
                                buildMap { put("rating", event.rating) },
                            ),
                        )
                    }
                }
            }
        }

        private fun updateRating(
            trxId: String,
            rating: Int,
        ) {
            // Runs on viewModelScope's default main dispatcher, unlike trackEvent.
            viewModelScope.launch {
                b2bNotificationRepository.submitRating(trxId, rating)
            }
        }

        override fun handleEvent(event: RatingClickEvent) {
            trackEvent(event)
            when (event) {
                is RatingClickEvent.OnRatingClick -> {
                    updateRating(event.trxId, event.rating)
                    b2bNotificationRepository.startListening()
                    setEffect {
                        DismissedRatingEvent
                    }
                }
            }
        }
    }
