/*
 * Turns statement home UI events into one-shot navigation effects and sends analytics for some of
 * them. handleEvent first starts a tracking coroutine on the IO dispatcher and then sets the
 * matching effect, so the effect never waits on the network send. Of these events, only OpenDrawer
 * produces an Event for EventApi; every other event is just logged. The state type is the single
 * NoEffect object, so the screen keeps no state here.
 */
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
import statement.ui.StatementHomeContract.NoEffect
import statement.ui.StatementHomeContract.StatementEffect
import statement.ui.StatementHomeContract.StatementEvent
import ui.base.BaseViewModel

@HiltViewModel
class StatementViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val eventRepository: EventApi
) : BaseViewModel<StatementEvent, NoEffect, StatementEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * The same object is always returned, so there is never a state change to observe.
     */
    override fun createInitialState(): NoEffect = NoEffect

    private fun launchTracking(event: StatementEvent) {
        // Because it runs in viewModelScope, a pending send is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is StatementEvent.OpenDrawer -> {
                    eventRepository.sendEvent(Event(StatementEventType.OpenDrawer.toString()))
                }
                else -> {
                    // Only OpenDrawer is sent to eventRepository; every other event is just
                    // logged here.
                    Timber.i("$event is not required to track")
                }
            }
        }
    }

    override fun handleEvent(event: StatementEvent) {
        // launch returns at once, so tracking never delays or blocks the effect set below.
        launchTracking(event)
        when (event) {
            is StatementEvent.OpenDrawer -> {
                // The nav graph consumes this effect by calling drawerState.open in its own scope.
                setEffect { StatementEffect.NavigateEffect.OpenDrawer }
            }
            is StatementEvent.OpenTransactionDetails -> {
                // Details and action pass through unchanged; the nav graph then serializes both
                // into the details route.
                setEffect {
                    StatementEffect.NavigateEffect.ToTransactionDetails(
                        details = event.details,
                        action = event.action
                    )
                }
            }
            is StatementEvent.OpenStatementDownload -> {
                setEffect { StatementEffect.NavigateEffect.ToStatementDownload }
            }
        }
    }
}
