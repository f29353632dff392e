/*
 * Loads the service's page rules when the view model is created and also handles the screen's back
 * action. It decodes a JSON service from the saved navigation arguments, fetches that service's
 * rules and publishes them with the cached aggregator as one State copy. An argument or fetch
 * failure goes out as a GenericError effect and leaves State at its defaults. On BackToHomeClicked
 * it emits home navigation and sends a BackToHome event through EventApi.
 */
package app.inject

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.SessionStore
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.ServiceConfigService
import app.error2.NavigationArgsException
import app.midator.model.ServiceItem
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class ZalviViaViewModel @Inject constructor(
    private val pageSettingsRepository: ServiceConfigService,
    private val aggregatorCacheRepository: SessionStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<
        ZalviViaContract.Event,
        ZalviViaContract.State,
        ZalviViaContract.SideEffect,
    >(dispatcherProvider.mainDispatcher()) {
    init {
        // Both !! operators turn a missing "service" argument or a null parse result into an
        // exception, so this catch reports it as a NavigationArgsException instead of crashing.
        try {
            val service =
                GsonHelper.fromJson(savedStateHandle.get<String>("service")!!, ServiceItem::class.java)!!
            fetchPageSettings(service)
        } catch (exception: Exception) {
            // The injected generic message fills both the message and the desc of the error.
            setEffect {
                ZalviViaContract.SideEffect.GenericError(
                    NavigationArgsException(
                        message = genericErrorMessage,
                        desc = genericErrorMessage,
                    ),
                )
            }
        }
    }

    private fun fetchPageSettings(service: ServiceItem) {
        // Launched in viewModelScope on the main dispatcher, so the request is cancelled when the
        // view model is cleared.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val response = pageSettingsRepository.getServiceRules(
              serviceCode  = service.serviceCode,
            )
            // Only Success changes state; after a Failure, isPageSettingsLoaded stays false and
            // the exception goes out as an effect.
            when (response) {
                is Result.Failure -> {
                    setEffect {
                        ZalviViaContract.SideEffect.GenericError(exception = response.exception)
                    }
                }

                is Result.Success -> {
                    // The aggregator is read from the session store when the response arrives, not
                    // when the view model is built.
                    updateState {
                        copy(
                            isPageSettingsLoaded = true,
                            service = service,
                            zalviViaPage = response.data,
                            aggregator = aggregatorCacheRepository.get()
                        )
                    }
                }
            }
        }
    }

    override fun handleEvent(event: ZalviViaContract.Event) {
        when (event) {
            ZalviViaContract.Event.BackToHomeClicked -> {
                // Navigation is emitted first; the event report then runs on the IO dispatcher so
                // it does not hold up navigation.
                setEffect {
                    ZalviViaContract.SideEffect.Navigation.NavigateHome
                }
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    eventRepository.sendEvent(
                        event = Event(
                            type = CustomerServiceEventType.BackToHome.toString()
                        ),
                    )
                }
            }
        }
    }

    /**
     * Default State, shown until a successful fetch replaces it.
     */
    override fun createInitialState() = ZalviViaContract.State()
}
