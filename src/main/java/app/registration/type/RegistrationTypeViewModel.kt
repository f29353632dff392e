/*
 * Turns actions from the registration type screen into state changes and one-off effects.
 * handleEvent first passes each action to trackEvents, which sends an analytics Event from its own
 * IO coroutine. It then dispatches the action: InitData stores the current location, NavigateUp
 * and OpenDrawer emit navigation effects, and SelectId starts SDK initialization. Tracking and
 * handling run in separate coroutines, so the order in which they finish is not fixed.
 */
package app.registration.type

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.location3.LocationService
import app.model.Event
import app.registration.type.YouthRegistrationContract.Action
import app.registration.type.YouthRegistrationContract.Effect
import app.registration.type.YouthRegistrationContract.Effect.GenericError
import app.registration.type.YouthRegistrationContract.Effect.Navigation
import app.registration.type.YouthRegistrationContract.State
import app.remote.api.YouthRegistrationSdkApi
import app.result.Result
import com.prinonia.businessapp.accountregistration.utils.AccountRegistrationEventType
import kotlinx.coroutines.launch
import timber.log.Timber.Forest.i
import params.SdkInitializerParam
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class RegistrationTypeViewModel @Inject constructor(
    private val sdkPropertiesRepository: YouthRegistrationSdkApi,
    private val eventRepository: EventApi,
    private val locationService: LocationService,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Action, State, Effect>(
    dispatcherProvider.mainDispatcher(),
) {

    /**
     * Wraps the chosen service and id type in SdkInitializerParam and awaits initialize inside
     * viewModelScope, so the call is cancelled if the view model is cleared.
     */
    private fun prepareSdkInitializationProperties(service: String, idType: String) {
        viewModelScope.launch {
            // The loading flag is raised before the request and lowered on both Success and
            // Failure, so it never stays on once a result arrives.
            updateState { copy(isLoading = true) }
            when (
                val response = sdkPropertiesRepository.initialize(
                    SdkInitializerParam(
                        service,
                        idType,
                    ),
                )
            ) {
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    // The data returned on success is passed straight to the KYC launch effect.
                    setEffect { Navigation.LaunchKyc(response.data) }
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { GenericError(response.exception) }
                }
            }
        }
    }

    override fun handleEvent(event: Action) {
        trackEvents(event)
        when (event) {
            is Action.InitData -> {
                viewModelScope.launch {
                    locationService.storeCurrentLocation()
                }
            }
            is Action.NavigateUp -> setEffect { Navigation.NavigateUp }
            is Action.OpenDrawer -> setEffect { Navigation.OpenDrawer }
            is Action.SelectId -> {
                prepareSdkInitializationProperties(event.service, event.idType)
            }
        }
    }

    private fun trackEvents(event: Action) {
        // Runs on the IO dispatcher so sendEvent stays off the main thread; the when expression
        // yields the Event that the trailing let sends.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Action.NavigateUp -> Event(AccountRegistrationEventType.NavigateBack.toString())
                is Action.OpenDrawer -> Event(AccountRegistrationEventType.OpenDrawer.toString())
                is Action.SelectId -> Event(
                    AccountRegistrationEventType.SelectId.toString(),
                    buildMap { put("selectedId", event.idType) },
                )

                else -> {
                    i("$event is not required to track")
                    // InitData reaches this branch; returning from the launch skips sendEvent, so
                    // no Event is built for it.
                    return@launch
                }
            }.let { eventRepository.sendEvent(it) }
        }
    }

    /**
     * The starting state relies entirely on State's default values.
     */
    override fun createInitialState(): State = State()
}
