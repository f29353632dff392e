/*
 * Reads the submission details passed as navigation arguments into the screen state when the view
 * model is created. If any argument is missing or unparsable, it emits a generic error effect
 * instead. A back click emits the close effect and also launches, on the IO dispatcher, a
 * BackToHome analytics event tagged with the saved event type.
 */
package submission.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.b2b.request.utils.GarteNexEventType
import app.common.DispatcherProvider
import app.common.GsonHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Event
import app.model.User2 as User
import app.qualifiers.GenericErrorMessage
import submission.success.SubmissionSuccessContract.State
import submission.success.SubmissionSuccessContract.UiEvent
import submission.success.SubmissionSuccessContract.ViewState
import app.domain.usecases.SetEventUseCase

@HiltViewModel
class SubmissionSuccessViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UiEvent, State, ViewState>(dispatcherProvider.mainDispatcher()) {

    /**
     * Left uninitialized when reading USER, TIME, REQUEST_LABEL or EVENT_TYPE fails, which is why
     * trackEvent checks isInitialized.
     */
    private lateinit var _eventType: String

    init {
        // Any missing key hits a !! and throws, as do a failed JSON parse and a non-numeric
        // INPUT_AMOUNT. All of these land in the catch and leave the default State in place.
        try {
            val user =
                GsonHelper.fromJson(savedStateHandle["USER"]!!, User::class.java)!!
            val time: String = savedStateHandle["TIME"]!!
            val title: String = savedStateHandle["REQUEST_LABEL"]!!
            val inputAmount: String = savedStateHandle["INPUT_AMOUNT"]!!
            // This is assigned before the amount is parsed, so an INPUT_AMOUNT such as "abc" still
            // leaves the event type set while the state stays at defaults.
            _eventType = savedStateHandle["EVENT_TYPE"]!!
            updateState {
                // Positional arguments follow State's constructor order; an INPUT_AMOUNT of "12.5"
                // becomes 12.5.
                copy(user, time, title, inputAmount.toDouble())
            }

        } catch (e: Exception) {
            setEffect {
                ViewState.GenericError(ApiException(desc = errorMessage, message = errorMessage))
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        // Tracking runs in its own coroutine, so the close effect below does not wait for the
        // event to be stored.
        trackEvent(event)
        when (event) {
            is UiEvent.BackClicked -> {
                setEffect {
                    ViewState.ClosedState.ClosedStateDone
                }
            }
        }
    }

    override fun createInitialState(): State = State()

    private fun trackEvent(event: UiEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is UiEvent.BackClicked -> {
                    // Skips tracking when the event type never arrived, instead of throwing on the
                    // lateinit read.
                    if (!::_eventType.isInitialized) return@launch
                    setEventUseCase(
                        Event(
                            type = GarteNexEventType.BackToHome.toString(),
                            data = buildMap { put("requestType", _eventType) }
                        )
                    )
                }
            }
        }

    }

}
