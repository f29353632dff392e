/*
 * Drives the cash-in screen on the main dispatcher. It starts with the next action enabled and
 * answers each next click by emitting a close navigation effect.
 */
package app.cashin.presentation

import app.cashin.presentation.CashInContract.Effect
import app.cashin.presentation.CashInContract.Event
import app.cashin.presentation.CashInContract.State
import app.common.DispatcherProvider
import javax.inject.Inject
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class CashInViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {

    override fun createInitialState(): State {
        // enableNext never changes after this, because handleEvent only emits effects and never
        // sets state.
        return State(enableNext = true)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.NextClicked -> {
                setEffect { Effect.NavigationEffect.CloseEffect }
            }
        }
    }
}
