/*
 * Drives the add-money reference screen by holding the typed reference in Compose state and
 * turning screen events into navigation or error effects. When the user proceeds, it starts the
 * add-money initialization. Taps on proceed and on the reference field are also logged as events
 * tagged with the account's bank name. These logs are launched on the IO dispatcher and never
 * awaited.
 */
package app.addmoney.reference

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.model.Event
import app.cashmanagement.usecases.AddMoneyInitializeUseCase
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.result.Result
import bank.payment.AddMoneyInitialize
import com.prinonia.businessapp.cashmanagement.util.AddMoneyEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class AddMoneyReferenceViewModel @Inject constructor(
    private val addMoneyInitializeUseCase: AddMoneyInitializeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<AddMoneyReferenceContract.Event, AddMoneyReferenceContract.State, AddMoneyReferenceContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    /**
     * Compose state, as the screen reads it as its field's value. It stays untrimmed until Next sends it.
     */
    var reference: String by mutableStateOf("")

    /**
     * Runs in viewModelScope, so it is cancelled with the view model, and Next does not wait for
     * it.
     */
    private fun trackTapOnProceedEvent(bankName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    type = AddMoneyEventType.Proceed.toString(),
                    data = createBankParams(bankName)
                )
            )
        }
    }

    private fun trackTapOnReferenceEvent(bankName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    type = AddMoneyEventType.Reference.toString(),
                    data = createBankParams(bankName)
                )
            )
        }
    }

    /**
     * Builds a one-entry map, e.g. "X" gives {bank=X}.
     */
    private fun createBankParams(bankName: String) =
        buildMap {
            put("bank", bankName)
        }

    override fun handleEvent(event: AddMoneyReferenceContract.Event) {
        when (event) {
            is AddMoneyReferenceContract.Event.BackPressed -> setEffect { AddMoneyReferenceContract.Effect.Navigation.BackToPrevious }
            is AddMoneyReferenceContract.Event.Dismiss -> setEffect { AddMoneyReferenceContract.Effect.Navigation.ShowHome }
            is AddMoneyReferenceContract.Event.UpdateReference -> {
                // Only the Compose field changes; State is not copied, so enableNext keeps its
                // value.
                reference = event.reference
            }
            is AddMoneyReferenceContract.Event.Next -> {
                // Set before launching so the screen shows loading while the call is pending.
                updateState { copy(isLoading = true) }
                trackTapOnProceedEvent(event.account.bankName)
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    // Trimming happens only here, e.g. "  ABC " is sent as "ABC" while the field
                    // still shows the spaces.
                    val response = addMoneyInitializeUseCase(
                        AddMoneyInitialize(
                            account = event.account,
                            charge = event.charge,
                            reference = reference.trim()
                        )
                    )
                    // Cleared before the when, so loading ends for success, failure and any other
                    // result alike.
                    updateState { copy(isLoading = false) }
                    // A Result that is neither Success nor Failure emits no effect, so the screen
                    // just stops loading.
                    when (response) {
                        is Result.Success -> setEffect {
                            AddMoneyReferenceContract.Effect.Navigation.ToOtp(
                                event.account,
                                event.charge,
                                response.data
                            )
                        }
                        is Result.Failure -> setEffect {
                            AddMoneyReferenceContract.Effect.GenericError(
                                response.exception
                            )
                        }
                        else -> {}
                    }
                }
            }
            is AddMoneyReferenceContract.Event.FocusOnReference -> trackTapOnReferenceEvent(event.account.bankName)
        }
    }

    /**
     * Overrides the State defaults, so enableNext is already true before any reference is typed.
     */
    override fun createInitialState(): AddMoneyReferenceContract.State {
        return AddMoneyReferenceContract.State(true, false)
    }
}
