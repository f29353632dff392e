/*
 * Turns screen events into navigation effects, a stored toggle and analytics. handleEvent runs on
 * the main dispatcher passed to the base class. It updates state or emits an effect, and then
 * always calls trackEvent, which sends the matching analytics event on the IO dispatcher. The
 * toggle lives in hideInstructionPageState inside uiState. It is written to SessionStore through
 * setLoggedIn and read back through isLoggedIn.
 */
package savings.instruction

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event as AnalyticsEvent
import app.session.api.SessionStore
import com.prinonia.businessapp.savings.utils.SavingsEventType
import kotlinx.coroutines.launch
import logging.Logger
import savings.instruction.InstructionState.Effect
import savings.instruction.InstructionState.Event
import savings.instruction.InstructionState.State
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class InstructionViewModel @Inject constructor(
    private val pageSettingsRepository: SessionStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Starts from a default State; the stored toggle is read only when Dismiss arrives.
     */
    override fun createInitialState(): State = State()

    private fun trackEvent(event: Event) {
        // Runs on the IO dispatcher so that sending analytics does not block the main thread.
        // Events with no case here, such as Dismiss, are only logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                Event.Confirm -> {
                    eventRepository.sendEvent(AnalyticsEvent(SavingsEventType.NavigateBack.toString()))
                }

                Event.Retry -> {
                    eventRepository.sendEvent(AnalyticsEvent(SavingsEventType.OpenDrawer.toString()))
                }

                Event.Refresh -> {
                    eventRepository.sendEvent(AnalyticsEvent(SavingsEventType.Proceed.toString()))
                }

                is Event.Load -> {
                    // Reads the toggle when the coroutine runs, after handleEvent has already
                    // flipped it, so the value sent is the new one.
                    eventRepository.sendEvent(
                        AnalyticsEvent(SavingsEventType.ToggleSwitch.toString(),
                            mapOf("toggleValue" to uiState.value.hideInstructionPageState.value.toString()))
                    )
                }

                else -> Logger.i("$event is not required to track")
            }
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            Event.Dismiss -> {
                doOnInitialize {
                    loadToggleValue()
                }
            }

            Event.Confirm -> {
                setEffect { Effect.Navigation.Back }
            }

            Event.Retry -> {
                setEffect { Effect.Navigation.OpenDrawer }
            }

            Event.Refresh -> {
                setEffect { Effect.Navigation.NavigateToCustomerInput }
            }

            // Flips the flag and stores the result. For example, a current false becomes true in
            // state, and setLoggedIn(true) is called.
            Event.Load -> {
                val showInstructionPageState: Boolean =
                    !uiState.value.hideInstructionPageState.value
                uiState.value.hideInstructionPageState.value = showInstructionPageState
                pageSettingsRepository.setLoggedIn(showInstructionPageState)
            }
        }
        // Called after the when block, so tracking sees the state as already updated by the branch
        // above.
        trackEvent(event)
    }

    /**
     * Overwrites the in-memory toggle with the value held by SessionStore.
     */
    private fun loadToggleValue() {
        uiState.value.hideInstructionPageState.value = pageSettingsRepository.isLoggedIn()
    }
}
