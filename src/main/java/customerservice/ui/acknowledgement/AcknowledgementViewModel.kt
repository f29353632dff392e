/*
 * Drives the acknowledgement screen. On creation it reads the selected service from the saved
 * navigation arguments, fetches that service's page content and stores both in state. Agree and
 * Disagree each emit a navigation effect and then log an analytics event on the IO dispatcher. A
 * failure in reading the arguments or in fetching becomes a GenericError effect, not a state
 * change. Agree carries uiState.value.service, which stays at its empty default until the fetch
 * succeeds.
 */
package customerservice.ui.acknowledgement

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.ServiceConfigService
import app.midator.model.ServiceItem
import app.error2.NavigationArgsException
import app.model.Event as AppsFlyerEvent
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import customerservice.ui.acknowledgement.AcknowledgementContract.Effect
import customerservice.ui.acknowledgement.AcknowledgementContract.Event
import customerservice.ui.acknowledgement.AcknowledgementContract.State
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@dagger.hilt.android.lifecycle.HiltViewModel
class AcknowledgementViewModel @javax.inject.Inject constructor(
    private val pageSettingsRepository: ServiceConfigService,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage
    private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {


    init {
        // A missing "service" argument or a null parse result throws at the !!, so it ends in the
        // catch below.
        try {
            // The selected service arrives as JSON in the navigation arguments.
            val service = GsonHelper.fromJson(
                savedStateHandle.get<String>("service")!!,
                ServiceItem::class.java
            )!!
            loadAcknowledgementPage(service)
        } catch (exception: Exception) {
            timber.log.Timber.e(exception)
            // The error reuses the injected generic message for both message and desc, so no
            // parsing detail reaches the effect; the exception itself is only logged.
            setEffect {
                Effect.GenericError(
                    NavigationArgsException(
                        message = errorMessage,
                        desc = errorMessage
                    )
                )
            }
        }

    }

    override fun handleEvent(event: Event) {
        when (event) {
            Event.Agree -> {
                setEffect {
                    Effect.Navigation.ToCustomerDocuments(uiState.value.service)
                }
            }
            Event.Disagree -> {
                setEffect {
                    Effect.Navigation.Dismiss
                }
            }
        }
        // Tracking runs after the effect is set and in its own coroutine, so navigation does not
        // wait on sendEvent.
        trackEvents(event)
    }

    private fun trackEvents(event: Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when(event) {
                Event.Agree -> {
                    eventRepository.sendEvent(
                        AppsFlyerEvent(
                            CustomerServiceEventType.AgreeForDocumentsVerification.toString(),
                            buildMap {
                                // Current state is read inside the coroutine; if the fetch has not
                                // succeeded, the code sent is the empty default.
                                put("service-code", uiState.value.service.serviceCode)
                            }
                        )
                    )
                }
                Event.Disagree -> {
                    eventRepository.sendEvent(
                        AppsFlyerEvent(
                            CustomerServiceEventType.DisagreeForDocumentsVerification.toString(),
                            buildMap {
                                put("service-code", uiState.value.service.serviceCode)
                            }
                        )
                    )
                }
            }
        }
    }

    private fun loadAcknowledgementPage(service: ServiceItem) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // getServiceFees yields the AcknowledgementPage kept in state. The service is written
            // to state only on success, so a failure leaves the default empty service in place.
            when (val feesResult =
                pageSettingsRepository.getServiceFees(service.serviceCode)){
                is Result.Success -> {
                    updateState {
                        copy(
                            service = service,
                            isPageSettingsLoaded = true,
                            acknowledgementPage = feesResult.value
                        )
                    }
                }
                is Result.Failure -> {
                    setEffect{
                        Effect.GenericError(feesResult.error)
                    }
                }
            }
        }
    }

    /**
     * Starts with an empty service and page and with isPageSettingsLoaded false.
     */
    override fun createInitialState(): State {
        return State()
    }

}
