package statement.ui

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.model.Event
import com.prinonia.businessapp.statement.utils.StatementEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.base.BaseViewModel

@HiltViewModel
class StatementViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val eventRepository: EventApi
) : BaseViewModel<StatementEvent, NoEffect, StatementEffect>(dispatcherProvider.getMainDispatcher()) {

    /**
     * This screen keeps no UI state of its own, so the state type is NoEffect.
     */
    override fun createInitialState(): NoEffect = NoEffect

    /**
     * Tracking runs in its own coroutine on the IO dispatcher, so sending an event never holds up
     * the effect that onEvent sets.
     */
    private fun launchTracking(event: StatementEvent) {
        viewModelScope.launch(dispatcherProvider.getIoDispatcher()) {
            when (event) {
                is StatementEvent.OpenDrawerEvent -> {
                    eventRepository.sendEvent(Event(StatementEventType.OpenDrawer.toString()))
                }
                else -> {
                    // Only OpenDrawerEvent is sent to eventRepository; every other event is just
                    // logged here.
                    Timber.i("$event is not required to track")
                }
            }
        }
    }

    override fun onEvent(event: StatementEvent) {
        // Every event is passed to tracking before its effect is set.
        launchTracking(event)
        when (event) {
            is StatementEvent.OpenDrawerEvent -> {
                setEffect { StatementEffect.NavigateEffect.OpenDrawerEffect }
            }
            is StatementEvent.OpenTransactionDetailsEvent -> {
                setEffect {
                    StatementEffect.NavigateEffect.ToTransactionDetailsEffect(
                        detailsAlias = event.detailsAlias,
                        actionAlias = event.actionAlias
                    )
                }
            }
            is StatementEvent.OpenStatementDownloadEvent -> {
                setEffect { StatementEffect.NavigateEffect.ToStatementDownloadEffect }
            }
        }
    }
}
