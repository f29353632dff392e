/*
 * Drives the agent status modal: each incoming effect is first reported to the event API on the IO
 * dispatcher, then turned into a navigation action. Dismiss emits CloseAction, and confirm emits
 * ChangeAgentStatus carrying the action link read from the saved navigation arguments. Reporting
 * runs in its own coroutine, so navigation does not wait for it.
 */
package app.agentstatus

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.agentstatus.AgentStatusContract.AgentStatusAction
import app.agentstatus.AgentStatusContract.AgentStatusAction.NavigateAction.ChangeAgentStatus
import app.agentstatus.AgentStatusContract.AgentStatusAction.NavigateAction.CloseAction
import app.agentstatus.AgentStatusContract.AgentStatusEffect
import app.agentstatus.AgentStatusContract.AgentStatusEffect.ConfirmEffect
import app.agentstatus.AgentStatusContract.AgentStatusEffect.DismissEffect
import app.agentstatus.AgentStatusContract.InitialState
import app.model.Event
import com.prinonia.businessapp.shared.util.AgentStatusEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class AgentStatusModalViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<AgentStatusEffect, InitialState, AgentStatusAction>(dispatcherProvider.mainDispatcher()) {

    override fun handleEvent(event: AgentStatusEffect) {
        // Called first for every effect, but it only launches a coroutine and returns at once.
        trackEvents(event)
        when (event) {
            is DismissEffect -> setEffect { CloseAction }
            is ConfirmEffect -> {
                // The link is read when the user confirms, not at construction, so a missing
                // argument is only logged on confirm.
                val actionLink = getActionLink()
                setEffect { ChangeAgentStatus(actionLink) }
            }
        }
    }

    /**
     * Returns the single InitialState object; nothing here changes state, and only effects are
     * emitted.
     */
    override fun createInitialState() = InitialState

    private fun trackEvents(event: AgentStatusEffect) {
        // Because it is launched in viewModelScope, a pending send is cancelled if the ViewModel
        // is cleared, and the IO dispatcher keeps sendEvent off the main dispatcher.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is ConfirmEffect -> {
                    val confirmationEvent = Event(AgentStatusEventType.ProceedAgentStatus.toString())
                    eventRepository.sendEvent(confirmationEvent)
                }
                is DismissEffect -> {
                    val dismissEvent = Event(AgentStatusEventType.CloseAgentStatus.toString())
                    eventRepository.sendEvent(dismissEvent)
                }
            }
        }
    }

    // Falls back to an empty link when the navigation argument is missing
    private fun getActionLink() = try {
        // The !! turns a missing argument into an exception, so the catch below handles it along
        // with any other failure.
        savedStateHandle.get<String>("action_link")!!
    } catch (e: Exception) {
        timber.log.Timber.e(e)
        ""
    }

}
