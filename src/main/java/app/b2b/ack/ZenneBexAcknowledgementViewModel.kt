/*
 * Handles the yes and no answers to an acknowledgement. For each answer it reports an event
 * through the event API on the IO dispatcher, stores the answer against the transaction id, and
 * emits a navigation effect. State never changes, since the contract has one state object. The
 * calls start in the order handleEvent makes them, but both coroutines finish independently. So
 * the effect can reach the screen before either call completes.
 */
package app.b2b.ack

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.NotificationService
import app.b2b.ack.B2bAcknowledgementContract.AcknowledgementEffect
import app.b2b.ack.B2bAcknowledgementContract.AcknowledgementEvent
import app.b2b.ack.B2bAcknowledgementContract.AcknowledgementState
import app.common.DispatcherProvider
import app.model.Event
import com.prinonia.businessapp.home.utils.HomeEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class ZenneBexAcknowledgementViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val b2bNotificationRepository: NotificationService,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<AcknowledgementEvent, AcknowledgementState, AcknowledgementEffect>() {

    override fun createInitialState(): AcknowledgementState {
        return AcknowledgementState
    }

    private fun trackEvents(event: AcknowledgementEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is AcknowledgementEvent.ClickNo -> {
                    eventRepository.sendEvent(Event(HomeEventType.B2bAckNo.toString()))
                }
                is AcknowledgementEvent.ClickYes -> {
                    eventRepository.sendEvent(Event(HomeEventType.B2bAckYes.toString()))
                }
            }
        }
    }

    private fun updateAcknowledgement(trxId: String, acknowledged: Boolean) {
        // This runs on viewModelScope's main dispatcher, unlike trackEvents. If the view model is
        // cleared first, the call is cancelled.
        viewModelScope.launch {
            b2bNotificationRepository.markAcknowledged(trxId, acknowledged)
        }
    }

    override fun handleEvent(event: AcknowledgementEvent) {
        trackEvents(event)
        when (event) {
            is AcknowledgementEvent.ClickNo -> {
                updateAcknowledgement(event.trxId, acknowledged = false)
                // Both answers emit the same effect, so the screen's caller cannot tell from it
                // which answer was given.
                setEffect { AcknowledgementEffect.NavigationEffect.NoEffect }
            }

            is AcknowledgementEvent.ClickYes -> {
                updateAcknowledgement(event.trxId, acknowledged = true)
                setEffect { AcknowledgementEffect.NavigationEffect.NoEffect }
            }
        }
    }
}
