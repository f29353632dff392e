/*
 * Maps each savings screen event to an Event named after the matching SavingsEventType and sends
 * it through the event API. setScreenName passes a name on to the screen API. The state stays
 * Idle, and no effects are emitted here. Each call launches its own coroutine on the io dispatcher
 * inside viewModelScope, so callers never wait for a send, and pending work is cancelled when the
 * view model is cleared.
 */
package com.prinonia.businessapp.savings

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.model.Event
import api.session.EventApi
import api.session.ScreenApi
import com.prinonia.businessapp.savings.SavingsContract.Idle
import com.prinonia.businessapp.savings.SavingsContract.SavingsEffect
import com.prinonia.businessapp.savings.SavingsContract.SavingsEvent
import com.prinonia.businessapp.savings.utils.SavingsEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class SavingsViewModel @Inject constructor(
    private val screenNameRepository: ScreenApi,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<SavingsEvent, Idle, SavingsEffect>(
    dispatcherProvider.mainDispatcher()
) {

    override fun handleEvent(event: SavingsEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // The when covers every case of the sealed event class, so any new SavingsEvent
            // subtype needs its own branch here.
            when (event) {
                is SavingsEvent.NavigateBack ->
                    eventRepository
                        .sendEvent(Event(SavingsEventType.NavigateBack.toString()))
                is SavingsEvent.BackPress -> eventRepository
                    .sendEvent(Event(SavingsEventType.BackPress.toString()))
            }
        }
    }

    override fun createInitialState(): Idle = Idle

    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
        }
    }
}
