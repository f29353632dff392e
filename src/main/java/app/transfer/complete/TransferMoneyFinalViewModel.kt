/*
 * Turns the screen's back click into two outcomes: a navigate-home effect for the screen and a
 * BackToHome event recorded through SetEventUseCase. The recording runs on the IO dispatcher,
 * while the base view model is given the main dispatcher.
 */
package app.transfer.complete

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.transfer.complete.TransferMoneyFinalContract.Effect
import app.transfer.complete.TransferMoneyFinalContract.Event
import app.transfer.complete.TransferMoneyFinalContract.State
import com.prinonia.businessapp.cashmanagement.util.TransferMoneyEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class TransferMoneyFinalViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {

    override fun createInitialState(): State {
        // isSuccess starts as true, and nothing in this class changes it.
        return State(true)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            Event.BackClicked -> {
                trackBackToHomeEvent()
                // This effect is emitted right after the recording is launched, without waiting
                // for the recording to finish.
                setEffect { Effect.Navigate.Home }
            }
        }
    }

    private fun trackBackToHomeEvent() {
        // The recording is tied to viewModelScope, so it is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                app.model.Event(
                    type = TransferMoneyEventType.BackToHome.toString(),
                    data = emptyMap(),
                )
            )
        }
    }
}
