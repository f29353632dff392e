/*
 * Reports analytics for the transfer screen. UI events become tracked events, and the screen name
 * is recorded. Each of these runs in its own coroutine in viewModelScope.
 */
package com.prinonia.businessapp.b2b.transfer

import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.b2b.transfer.ZenneBexContract.TransferEffect
import com.prinonia.businessapp.b2b.transfer.ZenneBexContract.TransferEvent
import com.prinonia.businessapp.b2b.transfer.ZenneBexContract.TransferState
import com.prinonia.businessapp.b2b.transfer.util.ZenneBexEventType
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Event
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase

@HiltViewModel
class ZenneBexViewModel  @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<TransferEvent, TransferState, TransferEffect>(
    dispatcher = dispatcherProvider.mainDispatcher()
) {
    /**
     * TransferState is a single object with no data, so this state never changes.
     */
    override fun createInitialState(): TransferState = TransferState

    /**
     * Each TransferEvent subtype maps to a ZenneBexEventType; a new subtype needs a branch here
     * before it is tracked.
     */
    override fun handleEvent(event: TransferEvent) {
        when (event) {
            is TransferEvent.OpenDrawer -> trackEvent(ZenneBexEventType.OpenDrawer)
            is TransferEvent.BackPressed -> trackEvent(ZenneBexEventType.BackPressed)
        }
    }

    fun setScreenName(screenName: String) {
        // Runs on the main dispatcher, and the log line is written only after the use case call
        // returns.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            setScreenNameUseCase.invoke(screenName)
            Logger.log("CurrentScreen: $screenName")
        }
    }

    private fun trackEvent(type: ZenneBexEventType) {
        // Tracking runs on the IO dispatcher without waiting for a result. The event name comes
        // from the type's toString(), and the event carries no parameters.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = Event(type.toString(), emptyMap())
            setEventUseCase.invoke(event)
        }
    }
}
