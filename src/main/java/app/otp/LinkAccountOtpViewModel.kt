/*
 * Drives the one-time-code step of linking a bank account by turning each incoming Action into a
 * state update, a navigation effect, or both. Submitting a code sets loading, calls the authorize
 * use case with the bank id and bank session, clears loading, and then emits a success or failure
 * effect carrying the bank, number and title. The submit, load-failure and retry actions also
 * record an analytics event through trackEvent, which runs in its own coroutine on the IO
 * dispatcher. State starts with isLoading set to true.
 */
package app.otp

import app.result.Result
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.reformatDateString as formatTime
import app.cashmanagement.usecases.LinkAccountAuthorizeUseCase
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.model.Event
import app.otp.OtpContract.Action
import app.otp.OtpContract.Effect.Navigation.Back
import app.otp.OtpContract.Effect.Navigation.Close
import app.otp.OtpContract.Effect.Navigation.RetryOtpInput
import app.otp.OtpContract.Effect.Navigation.ToFail
import app.otp.OtpContract.Effect.Navigation.ToOtpError
import app.otp.OtpContract.Effect.Navigation.ToSuccess
import bank.payment.LinkAccountAuthorize
import com.prinonia.businessapp.cashmanagement.util.LinkAccountEventType
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.StabilityInferred
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
@StabilityInferred(parameters = 0)
internal class LinkAccountOtpViewModel @Inject constructor(
    private val linkAccountAuthorizeUseCase: LinkAccountAuthorizeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<OtpContract.Action, OtpContract.State, OtpContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    /**
     * Loading starts true, so the screen shows progress until a Loading action or a submit result
     * sets it to false.
     */
    override fun createInitialState(): OtpContract.State = OtpContract.State(isLoading = true)

    /**
     * Dismiss and Cancel only emit navigation effects, and Loading only changes state.
     */
    override fun handleEvent(event: OtpContract.Action) {
        when (event) {
            is Action.Dismiss -> setEffect { Back }
            is Action.Cancel -> setEffect { Close }
            is Action.Loading -> updateState { copy(isLoading = event.isLoading) }
            is Action.OtpSubmitted -> {
                val data = event.bank
                trackEvent(LinkAccountEventType.OtpSubmitted, data.name)
                updateState { copy(isLoading = true) }
                // handleEvent returns straight away while the authorize call suspends here, so a
                // second submit before the first finishes starts another independent request.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    linkAccountAuthorizeUseCase(
                        LinkAccountAuthorize(data.id, event.bankSession)
                    ).also {
                        // Loading is cleared before the result is checked, so both the success and
                        // the failure branch leave isLoading false.
                        updateState { copy(isLoading = false) }
                        when (it) {
                            is Result.Success -> {
                                // The success value is passed through the reformatDateString
                                // helper, imported as formatTime, before it goes to the success
                                // screen.
                                setEffect {
                                    ToSuccess(
                                        data,
                                        event.number,
                                        event.title,
                                        it.value.formatTime()
                                    )
                                }
                            }

                            is Result.Failure -> {
                                // The error message goes through the same formatTime helper as the
                                // success value.
                                setEffect {
                                    ToFail(
                                        data,
                                        event.number,
                                        event.title,
                                        it.error.message.formatTime()
                                    )
                                }
                            }
                        }
                    }
                }
            }

            is Action.OtpLoadingFailed -> {
                // The event is launched before the effect is set, but it runs in its own
                // coroutine, so navigation does not wait for it to be stored.
                trackEvent(LinkAccountEventType.OtpLoadingFailed, event.bank.name)
                setEffect {
                    ToOtpError(
                        event.bank,
                        event.number,
                        event.title,
                        event.webSession
                    )
                }
            }

            is Action.Retry -> {
                // The retry effect carries the web session forward unchanged, as the load-failure
                // branch does.
                trackEvent(LinkAccountEventType.OtpRetry, event.bank.name)
                setEffect {
                    RetryOtpInput(
                        event.bank,
                        event.number,
                        event.title,
                        event.webSession
                    )
                }
            }
        }
    }

    /**
     * Builds an Event whose type is the given type's toString and whose data holds only the bank
     * name under the key "bank".
     */
    private fun trackEvent(type: LinkAccountEventType, bank: String) {
        // This launch is separate from the coroutine of the caller, so how long the event takes to
        // store never delays the navigation effect.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val params = buildMap {
                put("bank", bank)
            }
            setEventUseCase(
                params = Event(
                    type = type.toString(),
                    data = params
                )
            )
        }
    }

}
