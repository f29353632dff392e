/*
 * Turns details-screen events into navigation effects and reports each event to the event API.
 * handleEvent starts the tracking coroutine first and then sets the effect, so navigation does not
 * wait for the send to complete. The state is always the single DetailsState object.
 */
package campaign.details

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import campaign.details.DetailsContract.DetailsState
import campaign.details.DetailsContract.NavigationEffect
import campaign.details.DetailsContract.UiEvent
import com.prinonia.businessapp.campaign.utils.CampaignEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class DetailsViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<UiEvent, DetailsState, NavigationEffect>(dispatcherProvider.mainDispatcher()) {

    private fun trackEvents(event: UiEvent){
        // This runs on the IO dispatcher inside viewModelScope, so a send still in progress is
        // cancelled when the view model is cleared. Each event is sent as the string form of its
        // matching CampaignEventType.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when(event) {
                is UiEvent.Cancel -> {
                    eventRepository.sendEvent(Event(CampaignEventType.Cancel.toString()))
                }
                is UiEvent.OpenTermsAndConditions -> {
                    eventRepository.sendEvent(Event(CampaignEventType.OpenTermsAndConditions.toString()))
                }
            }
        }
    }
    override fun handleEvent(event: UiEvent) {
        trackEvents(event)
        when (event) {
            is UiEvent.Cancel -> {
                setEffect { NavigationEffect.RouteNavigation.NavigateBack }
            }

            is UiEvent.OpenTermsAndConditions -> {
                // The URL from the event is passed to the effect unchanged.
                setEffect { NavigationEffect.RouteNavigation.ToTermsAndConditions(event.tncUrl) }
            }
        }
    }

    /**
     * This returns the same shared object on every call.
     */
    override fun createInitialState(): DetailsState {
        return DetailsState
    }
}
