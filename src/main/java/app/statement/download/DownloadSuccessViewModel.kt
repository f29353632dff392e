/*
 * Turns each BackToHistory event into two separate outcomes: a NavigateToHistory effect set right
 * away, and an Event named after StatementEventType.GoBackToDownloadHistory sent through EventApi
 * from a coroutine on the IO dispatcher. State never changes, since IdleEvent is both the initial
 * and the only state.
 */
package app.statement.download

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.model.Event
import com.prinonia.businessapp.statement.utils.StatementEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class DownloadSuccessViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<DownloadSuccessEvents.HistoryEvent, DownloadSuccessEvents.IdleEvent, DownloadSuccessEvents.NavigationEvent>(dispatcherProvider.mainDispatcher()) {
    override fun handleEvent(event: DownloadSuccessEvents.HistoryEvent) {
        // The send is only launched here, so the effect below is set without waiting for sendEvent
        // to finish or succeed.
        tractEvents(event)
        when (event) {
            is DownloadSuccessEvents.HistoryEvent.BackToHistory -> {
                setEffect { DownloadSuccessEvents.NavigationEvent.NavigateToHistory }
            }
        }
    }

    override fun createInitialState(): DownloadSuccessEvents.IdleEvent {
        return DownloadSuccessEvents.IdleEvent
    }

    private fun tractEvents(event: DownloadSuccessEvents.HistoryEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is DownloadSuccessEvents.HistoryEvent.BackToHistory -> eventRepository.sendEvent(
                    Event(StatementEventType.GoBackToDownloadHistory.toString())
                )
            }
        }
    }
}
