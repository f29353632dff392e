/*
 * Drives a customer-input screen: at construction it decodes a JSON service item from saved state,
 * then loads that service's page configuration. Typed values go into inputValues by request key,
 * and a per-widget validity flag goes into inputErrors by widget id, where true means acceptable.
 * Those flags set the state's enabled flag. Skip sends the collected values to customer validation
 * and navigates onward with the result, while Submit and Cancel only emit navigation effects.
 * After each input is handled, an analytics event is launched on the IO dispatcher, and failures
 * surface as GenericError effects.
 */
package app.screen

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.CustomerValidationService
import app.customerservice.api.ServiceConfigService
import app.midator.model.ServiceItem
import app.error2.ApiException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import app.widgets.InputBoxWidget
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import customer.params.CustomerValidationParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.base.BaseViewModel

@HiltViewModel
class CustomerInputViewModel @Inject constructor(
    private val pageSettingsRepository: ServiceConfigService,
    private val customerValidationRepository: CustomerValidationService,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<PaymentScreen.UserInput, PaymentScreen.State, PaymentScreen.Effect>(dispatcherProvider.mainDispatcher()){
    /**
     * Passed as-is to customer validation, so only fields the user has typed into are sent; a
     * snapshot-state map lets Compose observe it.
     */
    val inputValues = mutableStateMapOf<String, String>()
    /**
     * Entries exist only for boxes typed into or mandatory boxes registered once settings load;
     * absent boxes count as valid.
     */
    private val inputErrors = mutableMapOf<String, Boolean>()

    init {
        // The !! checks turn a missing service argument or a null parse result into an exception,
        // which the catch reports as a GenericError with code 0; fetchPageSettings is then
        // skipped.
        try {
            updateState {
                val serviceItem = GsonHelper.fromJson(
                    savedStateHandle.get<String>("service")!!,
                    ServiceItem::class.java
                )!!
                copy(service = serviceItem)
            }
            // Must follow the state update, because the config request reads the stored service's
            // serviceCode.
            fetchPageSettings()
        } catch (e: Exception) {
            setEffect { PaymentScreen.Effect.GenericError(ApiException(0, errorMessage, errorMessage)) }
        }
    }

    override fun createInitialState(): PaymentScreen.State {
        return PaymentScreen.State()
    }

    override fun handleEvent(event: PaymentScreen.UserInput) {
        when (event) {
            is PaymentScreen.UserInput.Submit -> {
                setEffect { PaymentScreen.Effect.Navigation.Close }
            }

            is PaymentScreen.UserInput.Cancel -> {
                setEffect { PaymentScreen.Effect.Navigation.Dismiss }
            }

            is PaymentScreen.UserInput.GenericInput -> {
                // Values are stored and validated trimmed, so " 1234 " is kept as "1234".
                val newText = event.inputValue.trim().toString()
                inputValues[event.inputBoxWidget.requestKey] = newText
                if (event.inputBoxWidget.isMandatory) {
                    // Regex.matches needs a full match: a validator of \d{4} accepts "1234" but
                    // rejects "12345", and an empty mandatory value fails unless the pattern
                    // matches an empty string.
                    inputErrors[event.inputBoxWidget.id] = Regex(event.inputBoxWidget.validator).matches(
                        newText
                    )
                } else {
                    if (newText.isNotEmpty()){
                        inputErrors[event.inputBoxWidget.id] = Regex(event.inputBoxWidget.validator).matches(
                            newText
                        )
                    } else {
                        // No validation is required if optional input box is empty
                        inputErrors[event.inputBoxWidget.id] = true
                    }
                }
                updateProceedEnabled()
            }

            PaymentScreen.UserInput.Skip -> {
                validateCustomer()
            }

            else -> {}
        }
        // Runs for every event, after the handling above has updated state.
        trackEvent(event)
    }

    private fun updateProceedEnabled() {
        // all() on an empty map is true, so before settings load, or on a page with no mandatory
        // boxes, proceeding starts enabled.
        updateState { copy(enabled = inputErrors.values.all { it }) }
    }

    private fun fetchPageSettings() {
        // Sets isLoading before the request and clears it in both outcomes.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            when (val result = pageSettingsRepository.getServiceConfig(uiState.value.service.serviceCode)) {
                is Result.Success -> {
                    updateState { copy(isLoading = false, isPageSettingsLoaded = true, customerInputPage = result.data) }
                    // Must run after customerInputPage is stored, since it walks that page's
                    // widgets.
                    clearOptionalErrors()
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { PaymentScreen.Effect.GenericError(result.error) }
                }
            }
        }
    }

    private fun clearOptionalErrors(){
        // Mandatory input boxes start out invalid until the user fills them in
        for (widget in uiState.value.customerInputPage.widgets) {
            // This overwrites any flag set by typing before settings arrived, so such a mandatory
            // box reads invalid until edited again.
            if (widget is InputBoxWidget && widget.isMandatory) {
                inputErrors[widget.id] = false
            }
        }
        updateProceedEnabled()
    }

    private fun validateCustomer() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            val parameter =
                CustomerValidationParam(inputValues, uiState.value.service.serviceCode)
            val result = customerValidationRepository.validateCustomer(parameter)
            // Cleared before branching so the spinner stops whether validation succeeds or fails.
            updateState { copy(isLoading = false) }
            when (result) {
                is Result.Success -> {
                    setEffect {
                        PaymentScreen.Effect.Navigation.ToSrnInput(
                            uiState.value.service,
                            result.data
                        )
                    }
                }

                is Result.Failure -> {
                    setEffect { PaymentScreen.Effect.GenericError(result.error) }
                }
            }
        }
    }

    private fun trackEvent(event: PaymentScreen.UserInput) {
        // Runs as its own coroutine, so sending analytics does not delay the handling above; the
        // service code for Skip is read when this coroutine runs.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is PaymentScreen.UserInput.Submit -> eventRepository.sendEvent(
                    Event(CustomerServiceEventType.NavigateBack.toString())
                )
                is PaymentScreen.UserInput.Cancel -> eventRepository.sendEvent(
                    Event(CustomerServiceEventType.OpenDrawer.toString())
                )
                is PaymentScreen.UserInput.Skip -> eventRepository.sendEvent(
                    Event(
                        CustomerServiceEventType.Proceed.toString(),
                        buildMap {
                            // Tags the Proceed event with the current service code; other inputs
                            // are only logged locally.
                            put("service-code", uiState.value.service.serviceCode)
                        }
                    )
                )
                else -> timber.log.Timber.tag("CustomerInputViewModel").d(event.toString())
            }
        }
    }
}
