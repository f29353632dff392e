/*
 * Decodes the transfer result and the user from JSON navigation arguments into state. If either is
 * missing or unreadable, it emits a generic error effect and logs the exception. BackToHome both
 * records an event through SetEventUseCase and emits an empty content effect.
 */
package renlevex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.NavigationArgsException
import app.model.User2
import app.qualifiers.GenericErrorMessage
import app.transfer.ZenneBex
import renlevex.SubmissionSuccessContract.Event
import renlevex.SubmissionSuccessContract.State
import renlevex.SubmissionSuccessContract.Status2
import com.prinonia.businessapp.b2b.transfer.util.ZenneBexEventType
import kotlinx.coroutines.launch
import app.logging.logError
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class SubmissionSuccessViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    @GenericErrorMessage
    private val errorMessage: String,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<Event, State, Status2>(dispatcherProvider.mainDispatcher()) {

    override fun createInitialState() = State()

    override fun handleEvent(event: Event) {
        // Recording is launched in its own coroutine, so the effect below is set without waiting
        // for it.
        dispatchEvent(event)

        when (event) {
            is Event.BackToHome -> setEffect { Status2.Content.Empty }
        }
    }

    private fun dispatchEvent(event: Event) {
        // Keeps the use case call off the main dispatcher given to the base class.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.BackToHome -> setEventUseCase(
                    app.model.Event(ZenneBexEventType.BackToHome.toString())
                )
            }
        }
    }

    init {
        // Navigation arguments are passed in as JSON strings
        try {
            // A missing key makes !! throw, and the catch below turns that into the error effect.
            val jsonZenneBex =
                savedStateHandle.get<String>("B2B_TRANSFER_RESULT")!!
            // If GsonHelper returns null, !! throws into the same catch.
            val zenneBex: ZenneBex = GsonHelper.fromJson(jsonZenneBex,ZenneBex::class.java)!!

            val jsonUser = savedStateHandle.get<String>("USER")!!
            val user: User2 = GsonHelper.fromJson( jsonUser , User2::class.java)!!

            // Reached only after both values decode, so state never holds just one of them.
            updateState {
                copy(
                    user = user,
                    zenneBex = zenneBex
                )
            }
        } catch (exception: Exception) {
            setEffect { Status2.GenericError(NavigationArgsException(message = errorMessage, desc = errorMessage)) }
            exception.logError()
        }
    }

}
