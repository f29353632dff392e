/*
 * View model for the submitted screen, whose state is always Idle. On Dismiss it starts recording
 * a back-to-home event on the IO dispatcher and, without waiting for that, emits the navigate-home
 * effect.
 */
package app.reporting.submitted

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.reporting.util.StrEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.reporting.submitted.SubmittedState.SubmittedEffect
import app.reporting.submitted.SubmittedState.SubmittedEvent
import ui.base.BaseViewModel

@HiltViewModel
internal class SubmittedViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<SubmittedEvent, SubmittedState.Idle, SubmittedEffect>(
    dispatcherProvider.mainDispatcher()
) {

    // Records the "back to home" event without any extra properties.
    private fun trackBackToHomeEvent() {
        // Launched in viewModelScope on the IO dispatcher, so storing the event stays off the main
        // dispatcher and is cancelled if the view model is cleared first.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase.invoke(
                Event(
                    StrEventType.BackToHome.toString(),
                    emptyMap()
                )
            )
        }
    }

    override fun createInitialState(): SubmittedState.Idle = SubmittedState.Idle

    override fun handleEvent(event: SubmittedEvent) {
        when (event) {
            is SubmittedEvent.Dismiss -> {
                // This only launches the tracking, so the navigation effect below is set at once,
                // not after the event is saved.
                trackBackToHomeEvent()
                setEffect { SubmittedEffect.NavigationEffect.NavigateHome }
            }
        }
    }
}
