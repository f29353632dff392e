/*
 * Turns referral screen events into analytics calls on the IO dispatcher, and hands the main
 * dispatcher to the base class. A back press sends an Event whose type is the string form of
 * ReferralEventType.BackPress. setScreenName forwards the given name to the screen repository.
 * State never moves off the singleton returned by createInitialState, and neither path emits an
 * effect.
 */
package com.prinonia.businessapp.referral

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.ScreenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import com.prinonia.businessapp.referral.utils.ReferralEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ReferralViewModel @Inject constructor(
    private val screenNameRepository: ScreenApi,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<ReferralContract.ReferralEvent, ReferralContract.ReferralState, ReferralContract.ReferralEffect>(
    dispatcherProvider.mainDispatcher(),
) {

    override fun handleEvent(event: ReferralContract.ReferralEvent) {
        // Each event starts its own coroutine, so rapid presses may send their events concurrently
        // and in no fixed order.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is ReferralContract.ReferralEvent.BackPress -> {
                    eventRepository.sendEvent(
                        Event(
                            type = ReferralEventType.BackPress.toString()
                        )
                    )
                }
            }
        }
    }

    override fun createInitialState() = ReferralContract.ReferralState

    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
        }
    }
}
