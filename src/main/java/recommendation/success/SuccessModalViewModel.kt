package recommendation.success

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel

/** The recommendation success sheet's view model: its action asks the caller to close the flow. */
@HiltViewModel
class SuccessModalViewModel @Inject constructor() :
    BaseViewModel<SuccessModalContract.Event, SuccessModalContract.State, SuccessModalContract.Effect>() {

    /**
     * There is no state to change, so the same object is returned every time.
     */
    override fun createInitialState(): SuccessModalContract.State = SuccessModalContract.State

    override fun handleEvent(event: SuccessModalContract.Event) {
        when (event) {
            // The when covers the sealed Event, so a new event must get a branch here before it
            // compiles.
            SuccessModalContract.Event.AuthorizeFailedEvent ->
                setEffect { SuccessModalContract.Effect.NavigationRequested.Close }
        }
    }
}
