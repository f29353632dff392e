/*
 * Drives an amount-entry screen: on creation it loads a page configuration for the partner code
 * held in saved state, then tracks whether the secret, the amount and each mandatory input box are
 * valid so that the proceed flag follows them. handleEvent is the single entry for screen events;
 * it updates Compose-backed fields and state, emits navigation or error effects, and fires
 * analytics events on the IO dispatcher. A Refresh event parses the amount and requests a charge,
 * and a success navigates to PIN input carrying the response and the secret. The partner, customer
 * and session id are lateinit, so their setters must run before a charge or any tracked event.
 */
package amount

import app.result.Result
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event
import app.payment3.ChargeParam
import app.qualifiers.GenericErrorMessage
import app.shared.util.CustomVisualTransformation
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret
import app.checkout2.AmountInputPage
import remittance.usecases.GetAmountInputPageUseCase
import remittance.usecases.GetRemittanceChargeUseCase
import ui.base.BaseViewModel
import app.widgets.InputBoxWidget
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AmountInputViewModel @Inject constructor(
    private val getAmountInputPageUseCase: GetAmountInputPageUseCase,
    private val getRemittanceChargeUseCase: GetRemittanceChargeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<PaymentInputScreen.InputEvent, PaymentInputScreen.State, PaymentInputScreen.Effect>
(dispatcherProvider.mainDispatcher()) {
    /**
     * Fixed keys for the secret and amount entries in fieldValidity; widget ids share the same
     * map, so a widget whose id equals one of these keys would share its entry.
     */
    private val secretKey = "secret"
    private val amountKey = "amount"
    /**
     * Read by getEventParams and by the charge request; reading any of these three before its
     * setter runs throws UninitializedPropertyAccessException.
     */
    private lateinit var partner: Partner
    private lateinit var customer: Customer
    private lateinit var remittanceSessionId : String
    // Compose state: the screen reads them as its fields' values.
    var secretInput by mutableStateOf("")
    var amount by mutableStateOf("")
    /**
     * A plain map, not Compose state, so a change here reaches the screen only when
     * checkProceedButtonStatus copies the result into enableNext.
     */
    private val fieldValidity = mutableMapOf<String, Boolean>()
    /**
     * Keyed by each widget's requestKey and passed whole into ChargeParam, so it holds optional
     * fields and values that failed validation as well.
     */
    val fieldValues = mutableStateMapOf<String, String>()

    init {
        // The `!!` on a missing partnerCode throws inside the try, so it ends in the same
        // GenericError effect as any other exception from the load.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            try {
                when (val response: Result<AmountInputPage> =
                    getAmountInputPageUseCase(
                        savedStateHandle["partnerCode"]!!
                    )) {
                    is Result.Success -> {
                        updateState { val currentState = this
                            currentState.copy(
                                amountInputPage = response.data,
                                isPageSettingsLoaded = true
                            )
                        }
                        // Called after the page is stored because it reads the widgets back from
                        // uiState.
                        initFieldValidity()
                    }
                    is Result.Failure -> {
                        setEffect { PaymentInputScreen.Effect.GenericError(response.error) }
                    }
                }
            } catch (exception: Exception) {
                setEffect {
                    PaymentInputScreen.Effect.GenericError(
                        ApiException(
                            message = errorMessage,
                            desc = errorMessage
                        )
                    )
                }
            }
        }
    }

    // Proceed is enabled only while every tracked field is valid.
    private fun checkProceedButtonStatus() {
        updateState { val currentState = this
            // For example, secret true and amount false gives enableNext false; before
            // initFieldValidity has run the map is empty and the flag is true.
            currentState.copy(enableNext = fieldValidity.isEmpty() ||
                    fieldValidity.none { it.value.not() })
        }
    }

    /**
     * Every analytics event carries the partner name and session id, so both lateinit fields must
     * be set before any tracking call.
     */
    private fun getEventParams(): Map<String, String> {
        return buildMap {
            put("partner", partner.name)
            put("remittanceSessionId", remittanceSessionId)
        }
    }

    // Secret, amount and every required input box start out invalid.
    private fun initFieldValidity() {
        fieldValidity[secretKey] = false
        fieldValidity[amountKey] = false
        uiState.value.amountInputPage.widgets.forEach { widget->
            if (widget is InputBoxWidget) {
                if (widget.isMandatory) {
                    fieldValidity[widget.id] = false
                }
            }
        }
    }

    private fun trackTapOnAmountInputBoxEvent() {
        // Fire-and-forget on the IO dispatcher; the use case result is not read, and the other
        // three tracking helpers follow the same pattern with a different event type.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    RemittanceEventType.Amount.toString(),
                    getEventParams()
                )
            )
        }
    }

    private fun trackTapOnProceedButtonEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    RemittanceEventType.Proceed.toString(),
                    getEventParams()
                )
            )

        }
    }

    private fun trackTapOnSecretInputBoxEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    RemittanceEventType.Secret.toString(),
                    getEventParams()
                )
            )

        }
    }

    private fun trackTapOnTermsAndConditionEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    RemittanceEventType.TnC.toString(),
                    getEventParams()
                )
            )
        }
    }


    /**
     * Submit, Clear and Retry only emit navigation, with Retry also sending the TnC event, while
     * Cancel and Confirm only send the secret and amount tap events.
     */
    override fun handleEvent(event: PaymentInputScreen.InputEvent) {
        when (event) {
            is PaymentInputScreen.InputEvent.Submit -> {
                setEffect { PaymentInputScreen.Effect.Navigation.Dismiss }
            }
            is PaymentInputScreen.InputEvent.Clear -> {
                setEffect { PaymentInputScreen.Effect.Navigation.GoBack }
            }
            is PaymentInputScreen.InputEvent.InputSecret -> {
                // Stored trimmed, so the regex match and the value later sent in the charge are
                // the same text.
                secretInput = event.inputValue.trim()
                fieldValidity[secretKey] = event.partnerSecret.regex
                    .toRegex().matches(secretInput)
                checkProceedButtonStatus()

            }
            is PaymentInputScreen.InputEvent.InputAmount -> {
                amount = event.inputValue.trim()
                fieldValidity[amountKey] =
                    event.amount.regex.toRegex()
                        .matches(this.amount) && amount.isNotEmpty() &&
                            amount.toDouble() >= event.amount.min &&
                            amount.toDouble() <= event.amount.max
                checkProceedButtonStatus()
            }
            is PaymentInputScreen.InputEvent.GenericInput -> {
                val inputValue = event.inputValue.trim()
                // The value is stored before validation and for optional boxes too, so the charge
                // request always sees the latest text.
                fieldValues[event.inputBoxWidget.requestKey] = inputValue
                if (event.inputBoxWidget.isMandatory) {
                    fieldValidity[event.inputBoxWidget.id] =
                        event.inputBoxWidget.validator
                            .toRegex().matches(inputValue)
                    checkProceedButtonStatus()
                }
            }
            is PaymentInputScreen.InputEvent.Retry -> {
                trackTapOnTermsAndConditionEvent()
                setEffect { PaymentInputScreen.Effect.Navigation.Exit }
            }
            is PaymentInputScreen.InputEvent.Refresh -> {
                // isLoading is set before the coroutine starts and is cleared on each of the three
                // paths below: unparsable amount, success and failure.
                updateState { val currentState = this
                    currentState.copy(isLoading = true)
                }
                trackTapOnProceedButtonEvent()
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    // For example, an empty amount gives null here, which clears loading and shows
                    // the generic error instead of requesting a charge.
                    val amountValue = amount.toDoubleOrNull()
                    if (amountValue == null) {
                        updateState { val currentState = this
                            currentState.copy(
                                isLoading = false
                            )
                        }
                        setEffect {
                            PaymentInputScreen.Effect.GenericError(
                                ApiException(
                                    message = errorMessage,
                                    desc = errorMessage
                                )
                            )
                        }
                        return@launch
                    }
                    // Built from the lateinit partner, customer and session id plus every stored
                    // generic field value.
                    val param = ChargeParam(partner, amountValue,
                        secretInput, customer, remittanceSessionId, fieldValues)
                    when (val response =  getRemittanceChargeUseCase(param)) {
                        is Result.Success -> {
                            // The secret's display form comes from the page's
                            // partnerSecret.visualFormat, so the page must have loaded before a
                            // charge succeeds.
                            val customVisualTransformation = CustomVisualTransformation(
                                uiState.value.amountInputPage.partnerSecret.visualFormat
                            )
                            updateState { val currentState = this
                                currentState.copy(
                                    isLoading = false
                                )
                            }

                            setEffect {
                                // Carries the charge response together with the raw secret and the
                                // result of filtering it through the visual format.
                                PaymentInputScreen.Effect.Navigation.ToPinInput(
                                    response.data,
                                    Secret(
                                        secretInput,
                                        customVisualTransformation.filter(secretInput)
                                    )
                                )
                            }
                        }
                        is Result.Failure -> {
                            updateState { val currentState = this
                                currentState.copy(
                                    isLoading = false
                                )
                            }

                            setEffect { PaymentInputScreen.Effect.GenericError(response.error) }
                        }

                    }
                }
            }
            is PaymentInputScreen.InputEvent.Cancel -> {
                trackTapOnSecretInputBoxEvent()
            }
            is PaymentInputScreen.InputEvent.Confirm -> {
                trackTapOnAmountInputBoxEvent()
            }

        }
    }

    /**
     * Must be called before a Refresh, since the charge request reads this field.
     */
    fun setCustomer(customer: Customer) {
        this.customer = customer
    }

    /**
     * Starts with the page not yet loaded; init fills it in once the page request succeeds.
     */
    override fun createInitialState(): PaymentInputScreen.State {
        return PaymentInputScreen.State()
    }

    fun setPartner(partner: Partner) {
        this.partner = partner
    }

    /**
     * Required before a charge or any tracked event, as both read the session id.
     */
    fun setRemittanceSessionId(remittanceSessionId: String) {
        this.remittanceSessionId = remittanceSessionId
    }
}
