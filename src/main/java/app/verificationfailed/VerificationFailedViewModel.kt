/*
 * Loads the verification-failed page for the saved partner code once, at creation, and puts it
 * into state or emits an error effect. A retry event records a Retry event through the event use
 * case and emits the dismissal effect without reloading the page.
 */
package app.verificationfailed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Event
import app.qualifiers.GenericErrorMessage
import remittance.usecases.GetVerificationFailedPageUseCase
import app.result.Result
import app.domain.usecases.SetEventUseCase

@HiltViewModel
class VerificationFailedViewModel @Inject constructor(
    private val getVerificationFailedPageUseCase: GetVerificationFailedPageUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<VerificationFailedContract.Event, VerificationFailedContract.State, VerificationFailedContract.Effect>(
    dispatcherProvider.mainDispatcher(),
) {

    init {
        // State and effect updates from the load happen on the main dispatcher.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            try {
                // A missing partnerCode makes !! throw, which the catch below turns into the
                // generic error.
                when (val result = getVerificationFailedPageUseCase.invoke(savedStateHandle.get<String>("partnerCode")!!)) {
                    is Result.Success -> updateState { copy(verificationFailedPage = result.value, isPageLoaded = true) }
                    is Result.Failure -> setEffect { VerificationFailedContract.Effect.GenericError(result.value) }
                }
            } catch (exception: Exception) {
                // Any exception becomes a GenericError that uses the injected message as both
                // message and description.
                setEffect { VerificationFailedContract.Effect.GenericError(ApiException(message = errorMessage, desc = errorMessage)) }
            }
        }

    }

    /**
     * Runs on the IO dispatcher; the event name is the enum's toString and carries no properties.
     */
    private fun trackEvent(event: RemittanceEventType) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val eventObj = Event(event.toString(), emptyMap())
            setEventUseCase.invoke(eventObj)
        }
    }

    override fun createInitialState(): VerificationFailedContract.State {
        return VerificationFailedContract.State()
    }

    override fun handleEvent(event: VerificationFailedContract.Event) {
        when (event) {
            VerificationFailedContract.Event.RetryEvent -> {
                // Tracking runs in its own coroutine, so the dismissal is emitted without waiting
                // for it.
                trackEvent(RemittanceEventType.Retry)
                setEffect { VerificationFailedContract.Effect.DismissedEffect.DismissedEffectObject }

            }
        }
    }
}
