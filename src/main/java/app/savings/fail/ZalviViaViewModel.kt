/*
 * Sends each screen event through EventApi and turns it into a navigation effect. handleEvent
 * starts tracking in a viewModelScope coroutine on the IO dispatcher, then sets the home
 * navigation effect through the base class, which is built with the main dispatcher. The state is
 * the fixed singleton object, so nothing here changes it.
 */
package app.savings.fail

import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import app.savings.fail.ZalviViaContract.ZalviViaEffect
import app.savings.fail.ZalviViaContract.ZalviViaEvent
import app.savings.fail.ZalviViaContract.ZalviViaState
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.savings.utils.SavingsEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ZalviViaViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<
        ZalviViaEvent,
        ZalviViaState,
        ZalviViaEffect>(dispatcherProvider.mainDispatcher()) {

    override fun handleEvent(event: ZalviViaEvent) {
        // launch returns at once, so the effect is set without waiting for the event to be sent.
        trackEvents(event)
        when (event) {
            ZalviViaEvent.BackToHomeEvent -> setEffect {
                ZalviViaEffect.NavigateEffect.HomeEffect
            }
        }
    }

    override fun createInitialState() = ZalviViaState

    private fun trackEvents(event: ZalviViaEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                ZalviViaEvent.BackToHomeEvent -> eventRepository.sendEvent(Event(SavingsEventType.BackToHome.toString()))
            }
        }
    }
}
