/*
 * Handles the success screen's confirm click by logging a back-to-home event through the event API
 * on the IO dispatcher and emitting a home-navigation effect. Both steps check for ConfirmClick
 * separately. The state never changes from the UiState object returned at creation.
 */
package app.savings.success

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import ui.base.BaseViewModel
import com.prinonia.businessapp.savings.utils.SavingsEventType
import kotlinx.coroutines.launch
import viewmodel.AssistedModule

@AssistedModule
class SubmissionSuccessViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<SubmissionSuccessContract.UiEvent, SubmissionSuccessContract.UiState, SubmissionSuccessContract.UiEffect>(
    dispatcherProvider.mainDispatcher(),
) {
    override fun createInitialState(): SubmissionSuccessContract.UiState =
        SubmissionSuccessContract.UiState

    override fun handleEvent(event: SubmissionSuccessContract.UiEvent) {
        // Tracking only launches a coroutine, so navigation is not delayed by the send, and a
        // failed send does not stop the effect.
        trackEvents(event)
        if (event == SubmissionSuccessContract.UiEvent.ConfirmClick) {
            setEffect {
                SubmissionSuccessContract.UiEffect.NavigationEffect.HomeNavigation
            }
        }
    }

    private fun trackEvents(event: SubmissionSuccessContract.UiEvent) {
        // The send is tied to viewModelScope, so it can be cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            if (event == SubmissionSuccessContract.UiEvent.ConfirmClick) {
                eventRepository.sendEvent(
                    event = Event(type = SavingsEventType.BackToHome.toString()),
                )
            }
        }
    }
}
