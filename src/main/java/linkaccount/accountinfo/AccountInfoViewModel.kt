/*
 * Drives the account-linking input screen. handleEvent receives UI events and routes them: text
 * edits update the shared state (title, reference, loading flag and next-button enablement), and
 * InputOtp calls the link-account initialize use case, then turns its result into a navigation
 * effect or an error effect. Focus events and the proceed step also record analytics events, each
 * tagged with the bank name. The state starts empty with the next button disabled, and only a
 * title that passes namePattern turns it on.
 */
package linkaccount.accountinfo

import app.model.Event
import linkaccount.accountinfo.TransferStates as CustomerInputContract
import ui.base.BaseViewModel
import com.prinonia.businessapp.cashmanagement.util.LinkAccountEventType
import app.domain.usecases.SetEventUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.common.DispatcherProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.result.Result
import bank.payment.LinkAccountInitialize
import app.cashmanagement.usecases.LinkAccountInitializeUseCase

@HiltViewModel
class AccountInfoViewModel @Inject constructor(
        private val linkAccountInitializeUseCase: LinkAccountInitializeUseCase,
        private val setEventUseCase: SetEventUseCase,
        private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<CustomerInputContract.TransferEvent, CustomerInputContract.State, CustomerInputContract.TransferEffect>(dispatcherProvider.mainDispatcher()) {

    val maxInputLength = 256

    /**
     * Both bounds are built into namePattern when the view model is created. The lookahead counts
     * the whole trimmed title, spaces included.
     */
    private val minNameLength = 3
    val maxNameLength= 120

    // Letter-only words separated by single spaces, total length within the name bounds
    private val namePattern = ("^(?=.{$minNameLength,$maxNameLength}" + "$)[A-Za-z]+(\\s[A-Za-z]+)*$").toRegex()

    override fun createInitialState(): CustomerInputContract.State {
        return CustomerInputContract.State(
                title = "",
                reference = "",
                isLoading = false,
                enableNext = false
        )
    }

    /**
     * Runs as fire-and-forget on the IO dispatcher inside viewModelScope, so the event is dropped
     * if the view model is cleared first. The map holds a single "bank" entry.
     */
    private fun trackEvent(key: String, buildAnalyticsValue: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()){
            setEventUseCase.invoke(Event(key,
                    buildMap {
                        put("bank", buildAnalyticsValue)
                    }
            ))
        }
    }

    /**
     * Each event updates state, emits a one-shot effect or records analytics. InputOtp does all
     * three.
     */
    override fun handleEvent(event: CustomerInputContract.TransferEvent) {
        when(event) {
            is CustomerInputContract.TransferEvent.ContinueEvent -> {
                setEffect {
                    CustomerInputContract.TransferEffect.NavigationEffect.BackEffect
                }
            }
            is CustomerInputContract.TransferEvent.CancelEvent -> {
                setEffect {
                    CustomerInputContract.TransferEffect.NavigationEffect.CloseEffect
                }
            }
            is CustomerInputContract.TransferEvent.ChangeTitle -> {
                updateState {
                    // Validation uses the trimmed text, but the raw text is stored. For example, "
                    // Jo Li " enables next, while "Al" (2 < 3 characters) and "Jo  Li" (double
                    // space) do not.
                    if (event.title.trim().matches(namePattern)) {
                        copy(title = event.title, enableNext = true)
                    } else {
                        copy(title = event.title, enableNext = false)
                    }
                }
            }
            is CustomerInputContract.TransferEvent.ChangeReference -> {
                updateState {
                    copy(reference = event.reference)
                }
            }
            is CustomerInputContract.TransferEvent.InputOtp -> {
                // The loading flag is raised before the coroutine starts, so progress shows at
                // once.
                updateState {
                    copy(isLoading = true)
                }
                trackEvent(LinkAccountEventType.Proceed.toString(), event.bank.name)
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    // The request gets the trimmed title and reference, while the ToOtpInput
                    // effect below carries event.title as typed.
                    val result = linkAccountInitializeUseCase.invoke(LinkAccountInitialize(event.bank.id,
                            event.number,
                            event.title.trim(),
                            event.reference.trim()))
                    // Loading is cleared before branching, so both success and failure leave
                    // isLoading false.
                    updateState {
                        copy(isLoading = false)
                    }
                    when (result) {
                        is Result.Success -> {
                            setEffect {
                                CustomerInputContract.TransferEffect.NavigationEffect.ToOtpInput(
                                        bank = event.bank,
                                        number = event.number,
                                        title = event.title,
                                        webSession = result.data
                                )
                            }
                        }
                        is Result.Failure -> {
                            setEffect {
                                CustomerInputContract.TransferEffect.GenericError(result.error)
                            }
                        }
                    }
                }
            }
            is CustomerInputContract.TransferEvent.FocusOnAccountTitle -> {
                // Focus events only record analytics and leave the state unchanged.
                trackEvent(LinkAccountEventType.AccountTitle.toString(), event.bankName)
            }
            is CustomerInputContract.TransferEvent.FocusOnReference -> {
                trackEvent(LinkAccountEventType.Reference.toString(), event.bankName)
            }
        }
    }
}
