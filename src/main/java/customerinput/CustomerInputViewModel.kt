/*
 * Drives a form for one organization, which is parsed from saved-state JSON at creation before its
 * page of widgets is fetched. Each input event stores the trimmed value under the widget's
 * requestKey and a regex validity flag under its id. The flags together decide guidelineEnabled,
 * the proceed-button state. Submitting sends the stored values with the organization id, then
 * navigates or emits an error effect. Every event is first handed to a tracking coroutine on the
 * io dispatcher.
 */
package customerinput

import app.model.Event as TrackingEvent
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.result.Result
import app.di.factories.GetCustomerInfoUseCase
import customerinput.CustomerInputContract.Effect
import customerinput.CustomerInputContract.Event
import customerinput.CustomerInputContract.State
import javax.inject.Inject
import app.error2.ApiException
import app.microfinance.pages.GetCustomerInputPageUseCase
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Organization
import app.payment.params.CustomerParam
import app.qualifiers.GenericErrorMessage
import app.domain.usecases.SetEventUseCase
import viewmodel.AssistedModule
import app.widget2.InputBoxWidget

@AssistedModule
class CustomerInputViewModel @Inject constructor(
    private val inputPageUseCase: GetCustomerInputPageUseCase,
    private val customerInfoUseCase: GetCustomerInfoUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {

    /**
     * A Compose state map, so readers of enteredValues recompose when a value changes; keys are
     * requestKey, while validityByField uses widget id.
     */
    private val enteredValuesMap: MutableMap<String, String> = mutableStateMapOf()
    /**
     * Returns the same map object as a read-only view, so it reflects later edits.
     */
    val enteredValues: Map<String, String> get() = enteredValuesMap

    /**
     * save the validation status of every provided field to check proceed button state changes
     * Mapping key will be the id of the field
     * **/
    private val validityByField: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Assigned only in init; if parsing there throws, it stays unset and any later read of
     * organization throws UninitializedPropertyAccessException.
     */
    private lateinit var _organization: Organization
    val organization: Organization get() = _organization

    init {
        try {
            // Both non-null assertions turn a missing key or a null parse result into an
            // exception. The catch below turns that, or any other failure in this block, into one
            // generic ShowError effect with no page fetch.
            _organization = GsonHelper.fromJson(
                savedStateHandle.get<String>("organization")!!,
                Organization::class.java
            )!!

            fetchPageSettings()
        } catch (e: Exception) {
            setEffect { Effect.ShowError(ApiException(message = genericErrorMessage, desc = genericErrorMessage)) }
        }

    }

    private fun checkProceedButtonStatus() {
        // all on an empty collection is true, so with no fields recorded the button is enabled;
        // flags {a=true, b=false} give false.
        val validationResults = validityByField.values
        updateState { copy(guidelineEnabled = validationResults.all { data -> data }) }
    }

    private fun fetchPageSettings() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = inputPageUseCase(_organization.id)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            page = result.data,
                            screenLoaded = true
                        )
                    }
                    // Runs after the state update so that uiState.value.page is already the page
                    // just loaded.
                    recheckProceedButton()
                }
                is Result.Failure -> {
                    setEffect { Effect.ShowError(result.error) }
                }
            }
        }
    }

    private fun recheckProceedButton() {
        uiState.value.page.widgets.forEach {
            if (it is InputBoxWidget) {
                // Mandatory fields start invalid and optional ones valid. This overwrites any flag
                // recorded for the same id by input that arrived before the page loaded.
                validityByField[it.id] = if (it.isMandatory) false else true
            }
        }
        checkProceedButtonStatus()
    }

    private fun submitCustomerInput() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // proceedLoading is cleared before branching on the result, so both success and
            // failure stop the loading state.
            updateState { copy(proceedLoading = true) }
            val result = customerInfoUseCase(
                CustomerParam(
                    requestMap = enteredValuesMap,
                    code = _organization.id
                )
            )
            updateState { copy(proceedLoading = false) }
            when (result) {
                is Result.Success -> {
                    // Navigation happens only after the customer-info call succeeds; failure keeps
                    // the user on this form with an error.
                    setEffect { Effect.Navigation.ProceedToOrganization(_organization) }
                }
                is Result.Failure -> {
                    setEffect { Effect.ShowError(result.error) }
                }
            }
        }
    }

    private fun trackEvent(event: Event) {
        // A separate coroutine on the io dispatcher, so tracking does not delay the handling done
        // in handleEvent. Events without a case here are only logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.RetryFromStartEvent -> {
                    setEventUseCase(
                        TrackingEvent(
                            type = MicrofinanceEventType.NavigateBack.toString(),
                            data = emptyMap()
                        )
                    )
                }
                is Event.OtpLoadingFailedEvent -> {
                    setEventUseCase(
                        TrackingEvent(
                            type = MicrofinanceEventType.OpenDrawer.toString(),
                            data = emptyMap()
                        )
                    )
                }
                is Event.OtpRetryEvent -> {
                    setEventUseCase(
                        TrackingEvent(
                            type = MicrofinanceEventType.Proceed.toString(),
                            data = buildMap {
                                // The organization id is sent as partner data for three tracked
                                // events. The back and drawer events send an empty map.
                                put("partner", _organization.id)
                            }
                        )
                    )
                }
                is Event.ShowSampleEvent -> {
                    setEventUseCase(
                        TrackingEvent(
                            type = MicrofinanceEventType.Sample.toString(),
                            data = buildMap {
                                put("partner", _organization.id)
                            }
                        )
                    )
                }
                is Event.OtpSubmitEvent -> {
                    setEventUseCase(
                        TrackingEvent(
                            type = MicrofinanceEventType.TnC.toString(),
                            data = buildMap {
                                put("partner", _organization.id)
                            }
                        )
                    )
                }
                else -> {
                    Logger.i("$event is not required to track")
                }
            }
        }
    }

    override fun handleEvent(event: Event) {
        // Tracking is started before the event is handled, for every event type.
        trackEvent(event)

        when (event) {
            is Event.RetryFromStartEvent -> {
                setEffect { Effect.Navigation.BackNavigationEffect }
            }
            is Event.OtpLoadingFailedEvent -> {
                setEffect { Effect.Navigation.OpenDrawerEffect }
            }
            is Event.OtpRetryEvent -> {
                submitCustomerInput()
            }
            is Event.ScreenLoadedEvent -> {
                val field = event.widget
                // The value is trimmed once it is stored, and validation below checks the same
                // trimmed text, so padding spaces never affect the result.
                enteredValuesMap[field.requestKey] = event.value.trim()

                if (field.isMandatory) {
                    // matches needs the whole string to fit. With validator [0-9]{4}, the input "
                    // 1234 " trims to "1234" and is valid, while "12345" is not.
                    validityByField[field.id] = Regex(field.validator).matches(event.value.trim())
                } else {
                    // An optional field left blank counts as valid; once text is entered, it must
                    // pass the same regex as a mandatory field.
                    if (event.value.trim().isEmpty())
                        validityByField[field.id] = true
                    else
                        validityByField[field.id] = Regex(field.validator).matches(event.value.trim())
                }
                checkProceedButtonStatus()
            }
            is Event.ShowSampleEvent -> {
                // sampleUrl is stored alongside the flag; AuthorizeFailedEvent below clears both
                // together.
                updateState { copy(showSample = true, sampleUrl = event.sampleUrl) }
            }
            is Event.AuthorizeFailedEvent -> {
                updateState { copy(showSample = false, sampleUrl = "") }
            }
            is Event.OtpSubmitEvent -> {
                // Reads organization through the getter, which throws if init failed to parse it.
                setEffect { Effect.Navigation.OpenTnc(organization.termsAndConditions) }
            }
            else -> {}
        }
    }

    /**
     * Defaults from State(); the page and guidelineEnabled are filled in only after
     * fetchPageSettings succeeds.
     */
    override fun createInitialState(): State = State()
}
