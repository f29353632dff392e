/*
 * Serves the statement download screen by passing its navigate-up event and its screen name on to
 * session APIs. Each call runs in its own coroutine in viewModelScope on the IO dispatcher, while
 * the base class is given the main dispatcher. The view model has no state of its own to update.
 */
package com.prinonia.businessapp.statement.ui.download

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import api.session.EventApi
import api.session.ScreenApi
import com.prinonia.businessapp.statement.utils.StatementEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class StatementDownloadViewModel @Inject constructor(
    private val screenNameRepository: ScreenApi,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
)  : BaseViewModel<DownloadContract.DownloadEvent,
        DownloadContract.DownloadState,
        DownloadContract.DownloadEffect>(dispatcherProvider.mainDispatcher()) {
    override fun handleEvent(event: DownloadContract.DownloadEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when(event) {
                DownloadContract.DownloadEvent.NavigateUp -> {
                    // The NavigateBack type is turned into a string to build the event sent to the
                    // event API.
                    val eventSend = Event(StatementEventType.NavigateBack.toString())
                    eventRepository.sendEvent(eventSend)
                }
            }
        }
    }

    /**
     * The state is a single object, so every initial state is the same instance.
     */
    override fun createInitialState(): DownloadContract.DownloadState {
        return DownloadContract.DownloadState
    }

    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            screenNameRepository.setScreenName(screenName)
        }
    }
}
