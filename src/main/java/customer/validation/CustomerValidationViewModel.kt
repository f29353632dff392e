/*
 * ViewModel for a customer verification screen. It loads an input page for the partner code in
 * saved state and records, per field, whether the trimmed input matches that field's regex. The
 * proceed button is enabled only while every recorded entry is true. On Retry it sends the wallet,
 * the NID and the collected widget values to the validation use case, then emits a navigation or
 * error outcome. setPartner must be called before Retry, Dismiss or Confirm, because those paths
 * read the lateinit partner.
 */
package customer.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.InternalServerException
import app.model.Event
import app.payment3.CustomerValidation
import app.payment3.CustomerValidationParam
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch
import remit.model.Customer
import remit.model.Partner
import remittance.usecases.GetCustomerInfoPageUseCase
import remittance.usecases.ValidateCustomerInfoUseCase
import app.result.Result
import ui.base.BaseViewModel
import widget.InputBoxWidget
import customer.validation.RemitStates.Effect
import customer.validation.RemitStates.Outcome
import customer.validation.RemitStates.State

@HiltViewModel
class CustomerValidationViewModel @Inject constructor(
    private val getCustomerInfoPageUseCase: GetCustomerInfoPageUseCase,
    private val validateCustomerInfoUseCase: ValidateCustomerInfoUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<Effect, State, Outcome>(
    dispatcher = dispatcherProvider.mainDispatcher,
) {

    /**
     * Reading this before setPartner throws UninitializedPropertyAccessException, both in
     * validateCustomer and in the tracking coroutines.
     */
    private lateinit var partner: Partner
    /**
     * Widget ids are stored in the same validationResults map as these keys, so the two share one
     * key space.
     */
    private val walletKey = "wallet"
    private val nidKey = "nid"
    // Compose state: the screen reads them (wallet, nid) as its fields' values.
    private var walletNumber by mutableStateOf("")
    private var nidNumber by mutableStateOf("")
    /**
     * Maps a field key to whether its current value passes its regex. This is not Compose state,
     * so the UI sees changes only through updateProceedButtonStatus.
     */
    private val validationResults = mutableMapOf<String, Boolean>()
    /**
     * Holds the trimmed value of every generic widget, mandatory or optional, keyed by requestKey.
     * It is sent as the optional parameters on validation.
     */
    val fieldValues = mutableStateMapOf<String, String>()

    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            try {
                // A missing argument makes !! throw here, and the catch below turns that into the
                // generic error outcome.
                val partnerCode = savedStateHandle.get<String>("partnerCode")!!
                when (val result = getCustomerInfoPageUseCase(partnerCode)) {
                    is Result.Success -> {
                        updateState { copy(isPageLoaded = true, customerInputPage = result.data) }
                        // This reads the page from uiState, so it runs after the page is stored.
                        // It sets every tracked entry back to false but does not refresh
                        // enableNext.
                        resetValidationState()
                    }

                    is Result.Failure -> {
                        setEffect {
                            Outcome.GenericError(result.exception)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while loading the page falls back to the generic error message
                setEffect {
                    Outcome.GenericError(
                        ApiException(message = errorMessage, desc = errorMessage)
                    )
                }
            }
        }
    }

    override fun createInitialState(): State {
        return State()
    }

    override fun handleEvent(event: Effect) {
        when (event) {
            is Effect.Continue -> {
                setEffect {
                    Outcome.Navigation.Back
                }
            }

            is Effect.InputWallet -> {
                // The trimmed value is both stored and validated, so surrounding spaces never fail
                // the check. Regex.matches needs the whole string to match: with "\d{4}", "1234"
                // passes and "12345" fails.
                walletNumber = event.value.trim()
                validationResults[walletKey] =
                    Regex(event.walletValue.regex).matches(walletNumber)
                updateProceedButtonStatus()
            }

            is Effect.InputNid -> {
                nidNumber = event.value.trim()
                validationResults[nidKey] =
                    Regex(event.nidValue.regex).matches(nidNumber)
                updateProceedButtonStatus()
            }

            is Effect.GenericInput -> {
                // Only mandatory widgets get a validity entry, so optional fields are stored but
                // never block the button.
                if (event.widget.mandatory) {
                    fieldValues[event.widget.requestKey] = event.value.trim()
                    validationResults[event.widget.id] =
                        Regex(event.widget.validator).matches(event.value.trim())
                    updateProceedButtonStatus()
                } else {
                    fieldValues[event.widget.requestKey] = event.value.trim()
                }
            }

            is Effect.GoBack -> {
                setEffect {
                    Outcome.Navigation.Closed
                }
            }

            is Effect.Retry -> {
                // Retry logs the proceed event and also submits validation. Both paths read
                // partner.
                trackProceedTap()
                validateCustomer()
            }

            is Effect.Dismiss -> {
                trackNidInputTap()
            }

            is Effect.Confirm -> {
                trackWalletInputTap()
            }
        }
    }

    private fun updateProceedButtonStatus() {
        updateState {
            // This is true only if every entry is true. For example, wallet true and nid false
            // gives false. An empty map gives true.
            val enableNext = validationResults.all { it.value }
            return@updateState copy(enableNext = enableNext)
        }
    }

    private fun applyValidationError(partner: Partner, failure: Result.Failure) {
        // Only an InternalServerException with code 400 leads to the verification-failed screen
        // with the server message. Any other failure, such as a 500 or a different exception type,
        // shows the generic error.
        if ((failure.exception is InternalServerException) && failure.exception.code == HttpURLConnection.HTTP_BAD_REQUEST) {
            showErrorMessage(
                partner = partner,
                failureMessage = failure.exception.message,
            )
        } else {
            setEffect {
                Outcome.GenericError(failure.exception)
            }
        }
    }

    private fun handleCustomerSuccess(success: Result.Success<CustomerValidation>) {
        setEffect {
            Outcome.Navigation.ToAmountInput(
                customer = Customer(wallet, nid),
                partner = partner,
                transactionReferenceId = success.data.transactionReferenceId,
                remittanceSessionId = success.data.remittanceSessionId,
            )
        }
    }

    private fun showErrorMessage(partner: Partner, failureMessage: String?) {
        setEffect {
            Outcome.Navigation.ToVerificationFailed(
                partner = partner,
                failureMessage = failureMessage.orEmpty(),
            )
        }
    }

    val nid: String
        get() = nidNumber

    val wallet: String
        get() = walletNumber

    /**
     * These setters skip validation, so validationResults and enableNext stay as they were.
     */
    fun setWallet(wallet: String) {
        walletNumber = wallet
    }

    fun setNid(nid: String) {
        nidNumber = nid
    }

    fun setPartner(partner: Partner) {
        this.partner = partner
    }

    private fun resetValidationState() {
        validationResults[walletKey] = false
        validationResults[nidKey] = false
        // Only mandatory InputBoxWidgets get entries; other widget types never affect the button.
        uiState.value.customerInputPage.widgets.forEach { value ->
            if (value is InputBoxWidget && value.mandatory) {
                validationResults[value.id] = false
            }
        }
    }

    private fun trackNidInputTap() {
        // The event is sent on the IO dispatcher without waiting for it, and partner.name is read
        // when the coroutine runs.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val event = Event(
                RemittanceEventType.NID.toString(),
                buildMap { put("partner", partner.name) }
            )
            setEventUseCase(event)
        }
    }

    private fun trackWalletInputTap() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val event = Event(
                RemittanceEventType.Wallet.toString(),
                buildMap { put("partner", partner.name) }
            )
            setEventUseCase(event)
        }
    }

    private fun trackProceedTap() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val event = Event(
                RemittanceEventType.Proceed.toString(),
                buildMap { put("partner", partner.name) }
            )
            setEventUseCase(event)
        }
    }

    private fun validateCustomer() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            // isLoading stays true for the whole use-case call. It is cleared before the result is
            // handled on both the success and failure paths.
            updateState {
                copy(isLoading = true)
            }
            val customer = Customer(wallet, nid)
            val result = validateCustomerInfoUseCase(
                CustomerValidationParam(
                    partner = partner,
                    customer = customer,
                    optional = fieldValues,
                )
            )
            updateState { copy(isLoading = false) }
            when (result) {
                is Result.Success -> {
                    handleCustomerSuccess(result)
                }

                is Result.Failure -> {
                    applyValidationError(partner, result)
                }
            }
        }
    }
}
