/*
 * Drives the screen shown before a face scan: it reads the service and customer MSISDN from
 * navigation arguments, loads the page settings for that service and turns UI events into state
 * changes, navigation effects and tracked events. Init must read the arguments before loading
 * settings, because the loading reads the service. The LoadFailed event fetches customer info and,
 * on success, navigates to the face scanning screen with the current tutorial flag. Every handled
 * event is also passed to trackEvents, which sends it on the IO dispatcher.
 */
package app.facescan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Result
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.CustomerInfoService
import app.customerservice.api.ServiceConfigService
import javax.inject.Inject
import app.midator.model.ServiceItem
import app.error2.NavigationArgsException
import logging.Logger
import app.model.Event
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule
import app.facescan.FaceScanContract.Event as UiEvent
import app.facescan.FaceScanContract.State as FaceScanState
import app.facescan.FaceScanContract.Effect

@AssistedModule
class FaceScanningInstructionsViewModel @Inject constructor(
    private val pageSettingsRepository: ServiceConfigService,
    private val livelinessRepository: CustomerInfoService,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    private val savedStateHandle: SavedStateHandle

) : BaseViewModel<UiEvent, FaceScanState, Effect>(dispatcherProvider.mainDispatcher) {

    /**
     * Set only by readNavArguments; reading it, or the public service getter, before that succeeds
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _service: ServiceItem

    private lateinit var _customerMsisdn: String

    val service: ServiceItem
        get() = _service

    val customerMsisdn: String
        get() = _customerMsisdn

    /**
     * The try only covers the synchronous work, such as a missing argument or a null parse result
     * tripping a !!. Failures inside the launched settings load are reported by that method's own
     * else branch.
     */
    init {
        try {
            readNavArguments()
            loadFaceScanningInstructionsPageSettings()
        } catch (e: Exception) {
            setEffect { Effect.GenericError(NavigationArgsException(message = errorMessage)) }
        }
    }

    // Reads the serialized service and the customer's MSISDN passed as navigation arguments
    private fun readNavArguments() {
        // A missing key makes get return null, so the !! throws and init turns it into a
        // GenericError effect.
        val serviceJson = savedStateHandle.get<String>("service")!!
        _service = GsonHelper.fromJson(serviceJson, ServiceItem::class.java)!!
        _customerMsisdn = savedStateHandle.get<String>("customer_msisdn")!!
    }

    /**
     * The body of the customer info result is not read: only Success versus Failure decides
     * between navigating on and showing the error carried by the Failure.
     */
    private fun initBEyeSession() {
            viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            updateState { copy(isLoading = true) }
            val response = livelinessRepository.fetchCustomerInfo()
            when (response) {
                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { Effect.GenericError(response.exception) }
                }
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    setEffect {
                        Effect.NavigationEffect.ToFaceScanningScreen(
                            service = service,
                            showTutorial = uiState.value.faceScanningInstructionsPage.tutorial.showTutorial,
                            customerMsisdn = customerMsisdn
                        )
                    }
                }
            }
        }

    }

    /**
     * The two requests run one after the other in the same coroutine. State is filled only when
     * both succeed, so isPageSettingsLoaded stays false if either fails.
     */
    private fun loadFaceScanningInstructionsPageSettings() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            updateState { copy(isLoading = true) }
            val confirmationDialogPageResult = pageSettingsRepository.getServiceSchedule(
                serviceCode = service.serviceCode
            )
            val serviceTermsResponse = pageSettingsRepository.getServiceTerms(
                serviceCode = service.serviceCode
            )
            if (serviceTermsResponse is Result.Success && confirmationDialogPageResult is Result.Success) {
                // The instructions page comes from the terms response and the confirmation dialog
                // page from the schedule response.
                val faceScanningInstructionsPage = serviceTermsResponse.data
                val confirmationDialogPage = confirmationDialogPageResult.data
                updateState {
                    copy(
                        isLoading = false,
                        isPageSettingsLoaded = true,
                        faceScanningInstructionsPage = faceScanningInstructionsPage,
                        confirmationDialogPage = confirmationDialogPage,
                        service = _service
                    )
                }
            } else {
                updateState { copy(isLoading = false) }
                setEffect {
                    Effect.GenericError(NavigationArgsException(message = errorMessage))
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so state values it reads are whatever uiState holds when the
     * coroutine runs, not when the event arrived.
     */
    private fun trackEvents(event: UiEvent){
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {

            when (event) {
                is UiEvent.ContinueTapped -> {
                    eventRepository.sendEvent(Event(CustomerServiceEventType.NavigateBack.toString()))
                }

                is UiEvent.LoadFailed -> {
                    val eventName = CustomerServiceEventType.Proceed.toString()
                    // For example, service code "X1" with the tutorial shown gives
                    // {"service-code"="X1", "show-tutorial"="true"}.
                    val context = buildMap {
                        put("service-code", service.serviceCode)
                        put(
                            "show-tutorial",
                            uiState.value.faceScanningInstructionsPage.tutorial.showTutorial.toString()
                        )
                    }
                    eventRepository.sendEvent(Event(type =eventName, data = context))
                }

                is UiEvent.BackTapped -> {
                    eventRepository.sendEvent(Event(CustomerServiceEventType.ConfirmDialog.toString()))
                }

                is UiEvent.RetryTapped -> {
                    eventRepository.sendEvent(Event(CustomerServiceEventType.CancelDialog.toString()))
                }

                is UiEvent.ConfirmTapped -> {
                    eventRepository.sendEvent(Event(CustomerServiceEventType.BackPress.toString()))
                }

                else -> Logger.i("$event is not required to track")
            }
        }
    }

    /**
     * The state change or effect is applied first, then every event, including ones matched by no
     * branch here, is passed to trackEvents.
     */
    override fun handleEvent(event: UiEvent) {
        when {
            event is UiEvent.ContinueTapped || event is UiEvent.ConfirmTapped ->
                updateState { copy(showConfirmationDialog = true) }

            // Flips the tutorial flag, for example from true to false, then passes the flag read
            // back from uiState to setEnabled.
            event is UiEvent.DismissTapped -> {
                val facePage = uiState.value.faceScanningInstructionsPage
                updateState {
                    copy(
                        faceScanningInstructionsPage = facePage.copy(
                            tutorial = facePage.tutorial.copy(
                                showTutorial = !facePage.tutorial.showTutorial
                            )
                        )
                    )
                }.also {
                    pageSettingsRepository.setEnabled(uiState.value.faceScanningInstructionsPage.tutorial.showTutorial)
                }
            }

            event is UiEvent.LoadFailed -> initBEyeSession()

            // Closes the dialog and leaves the screen, while RetryTapped below only closes the
            // dialog.
            event is UiEvent.BackTapped -> {
                updateState { copy(showConfirmationDialog = false) }
                setEffect { Effect.NavigationEffect.Dismiss }
            }

            event is UiEvent.RetryTapped ->
                updateState { copy(showConfirmationDialog = false) }

        }
        trackEvents(event)
    }

    /**
     * The state starts from FaceScanState defaults until the settings load fills in the pages and
     * the service.
     */
    override fun createInitialState(): FaceScanState {
        return FaceScanState()
    }
}
