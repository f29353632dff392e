/*
 * Handles the About screen by turning each incoming event into an analytics event and by recording
 * the screen name. Both run on the IO dispatcher inside viewModelScope, so they are
 * fire-and-forget and are cancelled with the view model. The state is the single AboutState
 * object, so nothing here changes UI state or emits effects.
 */
package com.prinonia.businessapp.composables.ui.about

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.ScreenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class AboutViewModel @Inject constructor(
    private val screenNameRepository : ScreenApi,
    private val eventRepository : EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<AboutContract.AboutEvent, AboutContract.AboutState, AboutContract.AboutEffect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * Runs off the main thread, and the caller is not told when or whether the repository call
     * finishes.
     */
    fun setScreenName(screenName:String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
        }
    }

    override fun handleEvent(event: AboutContract.AboutEvent) {
        trackEvents(event)
    }

    private fun trackEvents(event: AboutContract.AboutEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()){
            // Each event maps to the AboutEventType of the same name, whose toString gives the
            // tag; for example, OpenDrawer sends the prefix followed by "OpenDrawer".
            when (event) {
                is AboutContract.AboutEvent.NavigateBack -> eventRepository.sendEvent(Event(AboutEventType.NavigateBack.toString()))
                is AboutContract.AboutEvent.OpenDrawer -> eventRepository.sendEvent(Event(AboutEventType.OpenDrawer.toString()))
                is AboutContract.AboutEvent.BackPress -> eventRepository.sendEvent(Event(AboutEventType.BackPress.toString()))
            }
        }
    }

    override fun createInitialState(): AboutContract.AboutState {
        return AboutContract.AboutState
    }
}
