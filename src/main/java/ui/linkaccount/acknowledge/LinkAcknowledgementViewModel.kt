/*
 * Drives the link-account acknowledgement step, which starts with Next enabled. Back sends the
 * flow to its start step. Proceed records a proceed event with the chosen bank's name and then
 * navigates to account-number entry for that same bank. The event write runs in its own coroutine
 * on the IO dispatcher, so the navigation effect is set without waiting for it.
 */
package ui.linkaccount.acknowledge

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.cashmanagement.util.LinkAccountEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule
import ui.linkaccount.acknowledge.LinkAccountFlow.Action
import ui.linkaccount.acknowledge.LinkAccountFlow.Destination
import ui.linkaccount.acknowledge.LinkAccountFlow.UiState

@AssistedModule
internal class LinkAcknowledgementViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) :
    BaseViewModel<Action, UiState, Destination>(dispatcherProvider.mainDispatcher()) {
    override fun createInitialState(): UiState = UiState(enableNext = true)
    private fun trackProceedEvent(bank: String) {
        // It is tied to viewModelScope, so the write is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event =
                Event(
                    LinkAccountEventType.Proceed.toString(),
                    mapOf("bank" to bank)
                )

            setEventUseCase.invoke(event)
        }
    }

    override fun handleEvent(event: Action) {
        when (event) {
            is Action.Back -> {
                setEffect { Destination.Step.Start }
            }

            is Action.Proceed -> {
                // Only the bank's name goes into the event map, while the whole bank object goes
                // to the next destination.
                trackProceedEvent(event.bank.name)
                setEffect { Destination.Step.ToAccountNumber(event.bank) }
            }
        }
    }
}
