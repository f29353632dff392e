/*
 * Sends customer service screen activity off the main thread. Each UI event becomes an Event sent
 * through EventApi, and setScreenName passes the screen name to ScreenApi. Both run in
 * viewModelScope on the IO dispatcher, while the base class gets the main dispatcher. The state
 * never changes, because the initial state is a single object.
 */
package com.prinonia.businessapp.customerservice

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import api.session.EventApi
import api.session.ScreenApi
import com.prinonia.businessapp.customerservice.CustomerServiceContract.CustomerServiceEffect
import com.prinonia.businessapp.customerservice.CustomerServiceContract.CustomerServiceEvent
import com.prinonia.businessapp.customerservice.CustomerServiceContract.CustomerServiceState
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class CustomerServiceViewModel @Inject constructor(
    private val screenNameRepository: ScreenApi,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<CustomerServiceEvent, CustomerServiceState, CustomerServiceEffect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * Launches one coroutine per event, so back presses in quick succession are each sent
     * separately. BackPressEvent is sent as an Event named by the BackPress type's toString text.
     */
    override fun handleEvent(event: CustomerServiceEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event){
                is CustomerServiceEvent.BackPressEvent -> eventRepository.sendEvent(
                    Event(CustomerServiceEventType.BackPress.toString())
                )
            }
        }
    }

    override fun createInitialState() = CustomerServiceState

    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
        }
    }
}
