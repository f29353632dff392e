package app.referral.home

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.model.Event
import com.prinonia.businessapp.referral.utils.ReferralEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * The referral home (refer and report tabs): each toolbar or tab action becomes the navigation
 * event of the same name, and the drawer and back taps are tracked.
 */
@HiltViewModel
class ReferralHomeViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ReferralHomeEvents.ScreenAction, ReferralHomeEvents.InitialState, ReferralHomeEvents.ScreenEvent>(
    dispatcherProvider.mainDispatcher()
) {

    /**
     * The state holds no data; this screen is driven only by effects.
     */
    override fun createInitialState(): ReferralHomeEvents.InitialState = ReferralHomeEvents.InitialState

    override fun handleEvent(event: ReferralHomeEvents.ScreenAction) {
        // Tracking is called first but runs in its own coroutine, so it never holds back the
        // navigation effect.
        trackEvents(event)
        when (event) {
            is ReferralHomeEvents.ScreenAction.NavigateUpAction ->
                setEffect { ReferralHomeEvents.ScreenEvent.NavigationEvent.NavigateUpEvent }
            is ReferralHomeEvents.ScreenAction.OpenDrawerAction ->
                setEffect { ReferralHomeEvents.ScreenEvent.NavigationEvent.OpenDrawerEvent }
            is ReferralHomeEvents.ScreenAction.ToSuccessAction ->
                setEffect { ReferralHomeEvents.ScreenEvent.NavigationEvent.ToSuccessEvent }
        }
    }

    private fun trackEvents(event: ReferralHomeEvents.ScreenAction) {
        // Only back and drawer taps are tracked; ToSuccessAction and any other action return
        // without sending anything.
        val type = when (event) {
            is ReferralHomeEvents.ScreenAction.NavigateUpAction -> ReferralEventType.NavigateBack
            is ReferralHomeEvents.ScreenAction.OpenDrawerAction -> ReferralEventType.OpenDrawer
            else -> return
        }
        // Runs on the IO dispatcher in viewModelScope, so an event still pending is cancelled when
        // the view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            eventRepository.sendEvent(Event(type.toString()))
        }
    }
}
