/*
 * Turns the success sheet's Close event into an analytics send and a back-navigation effect.
 * handleEvent first launches tracking on the IO dispatcher and then queues NavigateBack. Because
 * launch does not wait, the network call runs alongside navigation and does not hold it up. The
 * state is a fixed singleton.
 */
package app.referral.success

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import ui.base.BaseViewModel
import com.prinonia.businessapp.referral.utils.ReferralEventType
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Event

@HiltViewModel
class SubmissionSuccessViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<SubmissionSuccessContract.Event, SubmissionSuccessContract.State, SubmissionSuccessContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * Runs in viewModelScope, so the send is cancelled if the view model is cleared before it
     * finishes.
     */
    private fun trackEvents(event: SubmissionSuccessContract.Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            if (event is SubmissionSuccessContract.Event.Close) {
                eventRepository.sendEvent(
                    Event(
                        ReferralEventType.CloseSubmissionDialog.toString()
                    )
                )
            }
        }
    }

    override fun handleEvent(event: SubmissionSuccessContract.Event) {
        trackEvents(event)
        if (event is SubmissionSuccessContract.Event.Close) {
            setEffect { SubmissionSuccessContract.Effect.NavigateEffect.NavigateBack }
        }
    }

    /**
     * The state carries no data, so the same object serves as the initial state.
     */
    override fun createInitialState(): SubmissionSuccessContract.State {
        return SubmissionSuccessContract.State
    }
}
