/*
 * Turns each delink event into an analytics record plus a screen effect: Cancel logs a Cancel
 * event and emits Idle, and Proceed logs a Confirm event and emits ToLoading with the account.
 * Logging runs in its own coroutine on the IO dispatcher, so the effect is set without waiting for
 * it. The state is never changed here and stays at its initial not-loading value.
 */
package app.jalletix

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.cashmanagement.util.LorbeVioEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class JalleTixViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<JalleTixContract.DelinkEvent, JalleTixContract.State, JalleTixContract.DelinkEffect>(
    dispatcherProvider.mainDispatcher()
) {

    // Records the delink action together with the bank it applies to.
    private fun trackEvent(type: LorbeVioEventType, bank: String) {
        // launch returns at once, and because the coroutine belongs to viewModelScope, a write
        // still pending when the view model is cleared is cancelled.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = Event(
                type = type.toString(),
                data = mapOf("bank" to bank),
            )
            setEventUseCase(event)
        }
    }

    override fun handleEvent(event: JalleTixContract.DelinkEvent) {
        when (event) {
            is JalleTixContract.DelinkEvent.Cancel -> {
                // Only the account's bankName goes into the logged event data.
                trackEvent(LorbeVioEventType.Cancel, event.account.bankName)
                setEffect { JalleTixContract.DelinkEffect.Transition.Idle }
            }

            is JalleTixContract.DelinkEvent.Proceed -> {
                trackEvent(LorbeVioEventType.Confirm, event.account.bankName)
                setEffect { JalleTixContract.DelinkEffect.Transition.ToLoading(event.account) }
            }
        }
    }

    /**
     * Passing false makes the screen start without a loading indicator.
     */
    override fun createInitialState(): JalleTixContract.State =
        JalleTixContract.State(false)

}
