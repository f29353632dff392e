/*
 * Handles the success screen's one action. On Event.AuthorizeFailedEvent it records a BackToHome
 * analytics event off the main thread and emits Effect.Navigation.Complete, which the screen
 * forwards to its navigation callback.
 */
package submission

import app.model.Event as AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.reporting.util.SarEventType
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import success.SubmissionSuccessContract.Effect
import success.SubmissionSuccessContract.Event
import success.SubmissionSuccessContract.State
import app.domain.usecases.SetEventUseCase

@HiltViewModel
class SubmissionSuccessViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Read once from the saved navigation arguments. It is null when the key is absent, and the
     * analytics map then omits it.
     */
    private var referenceId = savedStateHandle.get<String>("reference_id")

    override fun createInitialState(): State {
        return State
    }

    private fun trackBackToHomeEvent() {
        // The use case call runs on the IO dispatcher inside viewModelScope, so it is cancelled if
        // the view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = SarEventType.BackToHome.toString()
            val map = buildMap {
                referenceId?.let { put("referenceId", it) }
            }
            val customEvent = AnalyticsEvent(event, map)
            setEventUseCase.invoke(customEvent)
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.AuthorizeFailedEvent -> {
                trackBackToHomeEvent()
                // Navigation is emitted right after tracking is launched, without waiting for the
                // tracking call to finish.
                setEffect { Effect.Navigation.Complete }
            }

            else -> Unit
        }
    }
}
