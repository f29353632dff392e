/*
 * Drives the submission success screen. On creation it reads the chosen service from the saved
 * navigation arguments as JSON, then loads that service's page content and the cached aggregator
 * into the view state. A missing or unparsable argument, or a failed load, is reported as a
 * GenericError effect instead. Each button event becomes a navigation effect and is also sent as
 * an analytics event on the IO dispatcher.
 */
package customerservice.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.SessionStore
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.ServiceConfigService
import app.midator.model.ServiceItem
import app.error2.NavigationArgsException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import customerservice.success.SubmissionSuccessContract.ViewEffect
import customerservice.success.SubmissionSuccessContract.ViewEvent
import customerservice.success.SubmissionSuccessContract.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class SubmissionSuccessViewModel @Inject constructor(
    private val pageSettingsRepository: ServiceConfigService,
    private val aggregatorCacheRepository: SessionStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ViewEvent, ViewState, ViewEffect>(dispatcherProvider.mainDispatcher()) {

    init {
        // The selected service arrives as a JSON navigation argument
        try {
            // A missing key, or a null result from GsonHelper, fails its !! and falls into the
            // catch below. This means fetchPageSettings runs only with a parsed service.
            val stringService = savedStateHandle.get<String?>("service")!!
            val service = GsonHelper.fromJson(
                json = stringService,
                clazz = ServiceItem::class.java,
            )!!
            fetchPageSettings(service)
        } catch (ex: Exception) {
            // Argument errors carry the injected generic message as both message and description,
            // not the details of the parse failure.
            setEffect {
                ViewEffect.GenericError(
                    NavigationArgsException(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }
    }

    override fun createInitialState(): ViewState = ViewState()

    /**
     * Each event sets its navigation effect first and then launches tracking. Tracking runs in its
     * own coroutine, so sending the analytics event does not delay navigation.
     */
    override fun handleEvent(event: ViewEvent) {
        if (event is ViewEvent.BackToHomeClick)
            setEffect { ViewEffect.Navigation.NavigateBackToHome }
        else if (event == ViewEvent.ToDashboardClick)
            setEffect { ViewEffect.Navigation.NavigateToDashboard }

        trackEvents(event)
    }

    private fun fetchPageSettings(service: ServiceItem) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val pageSettingsResponse = pageSettingsRepository.getServiceBanner(service.serviceCode)
            if (pageSettingsResponse is Result.Success) {
                // A successful load replaces the state in a single update. isPageSettingsLoaded
                // becomes true together with the service, the page content and the aggregator.
                updateState {
                    val submissionSuccessPage = pageSettingsResponse.data
                    val aggregator = aggregatorCacheRepository.get()
                    copy(
                        isPageSettingsLoaded = true,
                        service = service,
                        submissionSuccessPage = submissionSuccessPage,
                        aggregator = aggregator,
                    )
                }

            } else if (pageSettingsResponse is Result.Failure) {
                // A failure passes on the repository's own exception. The state keeps its
                // defaults, with isPageSettingsLoaded still false.
                setEffect { ViewEffect.GenericError(pageSettingsResponse.exception) }
            }
        }
    }

    private fun trackEvents(event: ViewEvent) {
        // Each event is sent to the event API under the toString of its matching
        // CustomerServiceEventType value.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            if (event is ViewEvent.BackToHomeClick)
                eventRepository.sendEvent(
                    Event(CustomerServiceEventType.BackToHome.toString())
                )
            else if (event == ViewEvent.ToDashboardClick)
                eventRepository.sendEvent(
                    Event(CustomerServiceEventType.ToDashboard.toString())
                )
        }
    }
}
