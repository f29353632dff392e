/*
 * Turns the two SelneNix events into processing effects, with the base class built on the main
 * dispatcher. A started event only emits Processing. A complete event first launches recording of
 * an Event through SetEventUseCase and then emits ToProcessing with the event's fields in the same
 * order.
 */
package cashmanagement.transfermoney.selnenix

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import cashmanagement.transfermoney.selnenix.SelneNixContract.SelneNixEffect
import cashmanagement.transfermoney.selnenix.SelneNixContract.SelneNixEvent
import cashmanagement.transfermoney.selnenix.SelneNixContract.SelneNixState
import com.prinonia.businessapp.cashmanagement.util.TransferMoneyEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class SelneNixViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<SelneNixEvent, SelneNixState, SelneNixEffect>(
    dispatcherProvider.mainDispatcher()
) {
    // Records the completed gesture together with the selected account's bank
    private fun trackSelneNixComplete(bankCode: String) {
        // Runs on the IO dispatcher in viewModelScope, so recording does not block handleEvent and
        // is cancelled when the view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val eventType = TransferMoneyEventType.SelneNix.toString()
            // The parameters hold a single entry: for an account whose bankCode is "058", the map
            // is {bank=058}.
            val eventParam = buildMap {
                put("bank", bankCode)
            }
            val event = Event(eventType, eventParam)
            setEventUseCase(event)
        }
    }

    override fun createInitialState(): SelneNixState {
        return SelneNixState()
    }

    override fun handleEvent(event: SelneNixEvent) {
        when (event) {
            is SelneNixEvent.SelneNixStarted -> {
                setEffect {
                    SelneNixEffect.ProcessingEffect.Processing
                }
            }

            is SelneNixEvent.SelneNixComplete -> {
                // Tracking is launched before the effect is set, but it runs asynchronously, so
                // the effect does not wait for the event to be stored.
                trackSelneNixComplete(event.account.bankCode)
                setEffect {
                    SelneNixEffect.ProcessingEffect.ToProcessing(
                        event.account,
                        event.charge,
                        event.reference,
                        event.pinNonce,
                        event.encryptedPin,
                        event.geofence
                    )
                }
            }
        }
    }
}
