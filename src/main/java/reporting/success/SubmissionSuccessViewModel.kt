/*
 * Turns the success screen's one event into two actions: it records a back-to-home event through
 * SetEventUseCase and emits a home navigation effect. The state is a fixed singleton that never
 * changes.
 */
package reporting.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.reporting.util.StrEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
internal class SubmissionSuccessViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<
            CustomerInputContract.Event,
            CustomerInputContract.State,
            CustomerInputContract.Effect,>(dispatcherProvider.mainDispatcher()) {
    /**
     * This is read once at construction from the saved navigation arguments, and it may be null.
     */
    private var referenceId = savedStateHandle.get<String>("reference_id")
    private fun trackBackToHomeEvent() {
        // The launch runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // A null referenceId gives an empty map instead of a null entry, while "R1" gives
            // {"referenceId": "R1"}.
            val params = buildMap {
                referenceId?.let {
                    put("referenceId", it)
                }
            }
            setEventUseCase.invoke(Event(StrEventType.BackToHome.toString(), params))
        }
    }

    override fun handleEvent(event: CustomerInputContract.Event) {
        when (event) {
            is CustomerInputContract.Event.AuthorizeFailedEvent -> {
                trackBackToHomeEvent()
                // The effect is emitted right away and does not wait for the tracking coroutine to
                // finish.
                setEffect { CustomerInputContract.Effect.Navigation.Home }
            }
        }
    }

    override fun createInitialState(): CustomerInputContract.State {
        return CustomerInputContract.State
    }

}
