/*
 * Turns the account registration screen's back-navigation events into app events and records the
 * current screen name. Each request launches a coroutine in viewModelScope on the IO dispatcher,
 * so callers return at once and the repository calls run off the main thread, while BaseViewModel
 * itself gets the main dispatcher.
 */
package com.prinonia.businessapp.accountregistration

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.ScreenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import com.prinonia.businessapp.accountregistration.utils.AccountRegistrationEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class AccountRegistrationViewModel @Inject constructor(
    private val screenNameRepository: ScreenApi,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<AccountRegistrationContract.UiEvent, AccountRegistrationContract.ScreenState, AccountRegistrationContract.IdleAction>(
    dispatcherProvider.mainDispatcher(),
) {
    /**
     * The state is a single object, so there is nothing to build or update.
     */
    override fun createInitialState(): AccountRegistrationContract.ScreenState = AccountRegistrationContract.ScreenState

    override fun handleEvent(event: AccountRegistrationContract.UiEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // NavigateUp sends the NavigateBack type and BackPress sends BackPress, each by its
            // toString() name; these are the sealed class's only two subclasses.
            if (event is AccountRegistrationContract.UiEvent.NavigateUp)
                eventRepository.sendEvent(Event(AccountRegistrationEventType.NavigateBack.toString()))
            else if (event is AccountRegistrationContract.UiEvent.BackPress)
                eventRepository.sendEvent(Event(AccountRegistrationEventType.BackPress.toString()))
        }
    }

    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
        }
    }
}
