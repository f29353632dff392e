/*
 * Turns an AuthorizeFailedEvent into one InitRemittanceUseCase call and maps its Result into a
 * single navigation effect for ProcessingScreen to consume. The event's partner code, session id,
 * PIN nonce, encrypted PIN and geofence are packed into PinEncryptionParam. The suspend call runs
 * in viewModelScope on the main dispatcher, so it is cancelled if the view model is cleared.
 * Success and non-PIN failures both carry a reformatted update time, while a WrongPinException is
 * passed on whole as a Blocked effect.
 */
package processing

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.reformatDateString
import app.error2.WrongPinException
import app.payment3.PinEncryptionParam
import app.result.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import remittance.usecases.InitRemittanceUseCase
import ui.base.BaseViewModel

@HiltViewModel
class ProcessingViewModel @Inject constructor(
    private val initRemittanceUseCase: InitRemittanceUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<CustomerInputContract.Event, CustomerInputContract.State, CustomerInputContract.Effect>(
    dispatcherProvider.mainDispatcher
) {

    /**
     * Each AuthorizeFailedEvent starts its own coroutine, so a repeated event triggers a second
     * use case call and a second effect.
     */
    override fun handleEvent(event: CustomerInputContract.Event) {
        when (event) {
            is CustomerInputContract.Event.AuthorizeFailedEvent -> {
                viewModelScope.launch(dispatcherProvider.mainDispatcher) {
                    val initRemittanceResponse =
                        initRemittanceUseCase(
                            params = PinEncryptionParam(
                                partnerCode = event.partner.code,
                                remittanceSessionId = event.remittanceSessionId,
                                pinNonce = event.pinNonce,
                                encryptedPin = event.encryptedPin,
                                geofence = event.geofence
                            )
                        )
                    // Each finished call emits exactly one effect, chosen by the Result type and,
                    // on failure, by the error type.
                    when (initRemittanceResponse) {
                        is Result.Success -> {
                            setEffect {
                                // Only the response's updateTime, passed through
                                // reformatDateString, reaches the Success effect; the rest of the
                                // response value is dropped here.
                                CustomerInputContract.Effect.Navigation.Success(initRemittanceResponse.value.updateTime.reformatDateString())
                            }
                        }
                        is Result.Failure -> {
                            // A wrong PIN is treated as a block rather than a generic failure: the
                            // whole exception goes into Blocked, whereas every other error
                            // contributes only its reformatted updateTime to Failed.
                            when (initRemittanceResponse.error) {
                                is WrongPinException -> {
                                    setEffect {
                                        CustomerInputContract.Effect.Navigation.Blocked(
                                            initRemittanceResponse.error
                                        )
                                    }
                                }
                                else -> {
                                    setEffect {
                                        CustomerInputContract.Effect.Navigation.Failed(initRemittanceResponse.error.updateTime.reformatDateString())
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Initial is the only state this view model uses; handleEvent never changes it.
     */
    override fun createInitialState() = CustomerInputContract.State.Initial
}
