/*
 * Handles microfinance screen events and screen-name reporting on top of the base view model,
 * which is built with the main dispatcher. Each incoming event and each setScreenName call
 * launches its own coroutine in viewModelScope on the IO dispatcher. The use cases therefore run
 * off the main thread and are cancelled when the view model is cleared. NavigateBack becomes an
 * Event named by MicrofinanceEventType, with an empty attribute map.
 */
package com.prinonia.businessapp.microfinance

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import app.model.Event
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class MicrofinanceViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<MicrofinanceContract.MicrofinanceEvent, MicrofinanceContract.MicrofinanceState, MicrofinanceContract.MicrofinanceEffect>(
        dispatcher = dispatcherProvider.mainDispatcher()
    ) {

    override fun handleEvent(event: MicrofinanceContract.MicrofinanceEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is MicrofinanceContract.MicrofinanceEvent.NavigateBack -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.NavigateBack.toString(),
                            emptyMap()
                        )
                    )
                }
            }
        }
    }

    /**
     * State never changes, so the initial state is the single contract object.
     */
    override fun createInitialState(): MicrofinanceContract.MicrofinanceState = MicrofinanceContract.MicrofinanceState

    /**
     * Logs only after the use case returns, so a thrown failure skips the log line.
     */
    fun setScreenName(screenName: String) {
        viewModelScope.launch(
            dispatcherProvider.ioDispatcher()
        ) {
            setScreenNameUseCase(screenName)
            Logger.log("CurrentScreen: $screenName")
        }
    }
}
