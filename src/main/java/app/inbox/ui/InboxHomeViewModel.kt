/*
 * Inbox home view model that turns each navigation event into a one-off navigation effect through
 * setEffect, carrying the event's payload into the effect. Drawer openings are also reported to
 * the event API in a coroutine, so analytics never delays navigation. Trade-letter status is
 * passed straight through from the repository as a flow.
 */
package app.inbox.ui

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import app.notification.TradeLetterRepository
import com.prinonia.businessapp.inbox.ui.utils.InboxEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class InboxHomeViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    private val tradeLetterRepository: TradeLetterRepository
) :
    BaseViewModel<InboxNavigation.Event, InboxNavigation.Initial, InboxNavigation.NavigationEffect>(
        dispatcherProvider.mainDispatcher()
    ) {

    /**
     * Exposed unchanged, so collectors get exactly what the repository's status flow emits.
     */
    val tradeLetterFlow: Flow<Boolean> = tradeLetterRepository.observeStatus()

    private fun trackEvent(event: InboxNavigation.Event) {
        // Runs on the IO dispatcher inside viewModelScope, so the network call stays off the main
        // thread and is cancelled when the view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is InboxNavigation.Event.OpenDrawer -> {
                    eventRepository.sendEvent(Event(type = InboxEventType.OpenDrawer.toString()))
                }

                else -> Logger.i("$event is not required to track")
            }
        }
    }

    public override fun handleEvent(event: InboxNavigation.Event) {
        // Tracking is only launched here, not awaited, so the effect below is set straight away.
        trackEvent(event)
        when (event) {
            is InboxNavigation.Event.OpenDrawer -> setEffect { InboxNavigation.NavigationEffect.Navigation.OpenDrawer }
            is InboxNavigation.Event.OpenPromotionDetails ->
                setEffect {
                    InboxNavigation.NavigationEffect.Navigation.ToPromotionDetails(
                        event.promotion
                    )
                }

            is InboxNavigation.Event.OpenTransactionDetails -> setEffect {
                InboxNavigation.NavigationEffect.Navigation.ToTransactionDetails(
                    event.details
                )
            }

            is InboxNavigation.Event.OpenTradeLetterDetails -> setEffect {
                InboxNavigation.NavigationEffect.Navigation.ToTradeLetterDetails(
                    event.tradeLetter
                )
            }
        }
    }

    /**
     * The state is a single object.
     */
    override fun createInitialState(): InboxNavigation.Initial =
        InboxNavigation.Initial
}
