/*
 * Turns the two screen events into navigation effects and logs an analytics Event for each on the
 * IO dispatcher. handleEvent first launches tracking in viewModelScope, then sets the effect on
 * the main dispatcher, so the effect does not wait for the tracking call to finish. Initial is an
 * object with no fields, so the state carries no data.
 */
package app.evtetix

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.cashin.utils.CashInEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class SelneNixViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<SelneNixContract.UiEvent, SelneNixContract.Initial, SelneNixContract.UiState>(dispatcher = dispatcherProvider.mainDispatcher()) {

    override fun createInitialState(): SelneNixContract.Initial {
        return SelneNixContract.Initial
    }

    override fun handleEvent(event: SelneNixContract.UiEvent) {
        // Tracking starts before the switch and runs concurrently, and the effect is set whether
        // or not tracking succeeds.
        trackEvents(event = event)
        return when (event) {
            is SelneNixContract.UiEvent.Dismiss -> setEffect { SelneNixContract.UiState.Navigation.Close }
            is SelneNixContract.UiEvent.Start -> setEffect { SelneNixContract.UiState.Navigation.Retry }
        }
    }

    private fun trackEvents(event: SelneNixContract.UiEvent) {
        // Because this runs in viewModelScope, pending tracking is cancelled when the view model
        // is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is SelneNixContract.UiEvent.Dismiss -> {
                    setEventUseCase(
                        Event(
                            CashInEventType.CloseSelneNix.toString()
                        )
                    )
                }

                is SelneNixContract.UiEvent.Start -> {
                    setEventUseCase(
                        Event(
                            CashInEventType.SelneNix.toString()
                        )
                    )
                }
            }
        }
    }
}
