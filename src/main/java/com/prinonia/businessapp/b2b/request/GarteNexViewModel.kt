/*
 * Screen ViewModel whose work is analytics: every contract event is recorded as a tracking event,
 * and the screen name can be reported. The state is a single object without fields. handleEvent
 * and setScreenName both launch on viewModelScope with the IO dispatcher. Callers therefore return
 * at once, and pending recording is cancelled when the ViewModel is cleared.
 */
package com.prinonia.businessapp.b2b.request

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import app.model.Event
import com.prinonia.businessapp.b2b.request.utils.GarteNexEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class GarteNexViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<GarteNexContract.Event, GarteNexContract.State, GarteNexContract.Effect>(
    dispatcherProvider.mainDispatcher(),
) {

    /**
     * State is a field-less singleton, so this is the only state value there is.
     */
    override fun createInitialState(): GarteNexContract.State = GarteNexContract.State

    /**
     * Handle [GarteNexContract.Event]
     */
    override fun handleEvent(event: GarteNexContract.Event) {
        // The use-case calls run on the IO dispatcher rather than the main dispatcher given to the
        // base class. The when covers the sealed Event exhaustively.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Each event is logged under the GarteNexEventType constant with the same name.
            when (event) {
                is GarteNexContract.Event.NavigateBack -> {
                    setEventUseCase(
                        Event(GarteNexEventType.NavigateBack.toString()),
                    )
                }

                is GarteNexContract.Event.OpenDrawer -> {
                    setEventUseCase(
                        Event(GarteNexEventType.OpenDrawer.toString()),
                    )
                }

                is GarteNexContract.Event.BackPress -> {
                    setEventUseCase(
                        Event(GarteNexEventType.BackPress.toString()),
                    )
                }
            }
        }
    }

    /**
     * Fire-and-forget: no result or error reaches the caller.
     */
    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setScreenNameUseCase(screenName)
        }
    }
}
