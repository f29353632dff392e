/*
 * Runs a KYC verification screen. An init action passes the registration request to the
 * controller, then collects its event flow. Each SDK event becomes a loading-state change, a
 * navigation effect, or a screen-name update with an analytics event. Analytics and screen-name
 * work runs on the IO dispatcher in viewModelScope.
 */
package kycservice

import accountregistration2.AccountRegistrationScreenUtil
import api.session.EventApi
import api.session.ScreenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi.RegistrationRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class KycServiceViewModel @Inject constructor(
    private val kycController: KycController,
    private val eventRepository: EventApi,
    private val screenNameRepository: ScreenApi,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<KycServiceContract.Action, KycServiceContract.State, KycServiceContract.NavigationEvent>(
        dispatcherProvider.mainDispatcher(),
    ) {

    override fun handleEvent(event: KycServiceContract.Action) {
        when (event) {
            is KycServiceContract.Action.InitData -> doOnInitialize {
                // initKycSdk suspends while it collects events, so this block stays active for as
                // long as the controller's event flow keeps emitting.
                initKycSdk(event.sdkProperties)
            }

            is KycServiceContract.Action.StartSdkLoading -> {
                updateState {
                    copy(isLoading = true)
                }
            }

            is KycServiceContract.Action.StopSdkLoading -> {
                updateState {
                    copy(isLoading = false)
                }
            }

            is KycServiceContract.Action.NavigateUp ->
                setEffect { KycServiceContract.NavigationEvent.Destination.NavigateUp }

            is KycServiceContract.Action.BackToHome ->
                setEffect { KycServiceContract.NavigationEvent.Destination.ToHome }
        }
    }

    /**
     * Loading starts as true, so the screen shows progress until the SDK emits StopLoading.
     */
    override fun createInitialState(): KycServiceContract.State =
        KycServiceContract.State(isLoading = true)

    /**
     * The controller must be initialised before its events are collected. Collection suspends
     * until the flow completes.
     */
    private suspend fun initKycSdk(sdkProperties: RegistrationRequest) {
        with(kycController) {
            init(sdkProperties)
            getEvents().collect(KycResultCollector(this@KycServiceViewModel))
        }
    }

    /**
     * The send is fire-and-forget: each call starts its own IO coroutine, and the caller does not
     * wait for delivery.
     */
    private fun trackEvents(eventType: String, eventData: Map<String, Any>) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            eventRepository.sendEvent(
                Event(
                    eventType, eventData
                )
            )
        }
    }

    // Maps events emitted by the KYC SDK to view model actions
    private class KycResultCollector(private val viewModel: KycServiceViewModel) : FlowCollector<KycEvent> {
        /**
         * Every SDK event except EventStream goes back through handleEvent, so SDK-driven changes
         * use the same state and effect paths as UI actions.
         */
        override suspend fun emit(value: KycEvent) {
            when (value) {
                is KycEvent.StartLoading -> viewModel.handleEvent(KycServiceContract.Action.StartSdkLoading)
                is KycEvent.StopLoading -> viewModel.handleEvent(KycServiceContract.Action.StopSdkLoading)
                is KycEvent.NavigateUp -> viewModel.handleEvent(KycServiceContract.Action.NavigateUp)
                is KycEvent.BackToHome -> viewModel.handleEvent(KycServiceContract.Action.BackToHome)
                is KycEvent.EventStream -> {
                    // The screen name is resolved and stored before trackEvents runs, in the same
                    // coroutine, so the screen name is already set when the tracking coroutine
                    // starts.
                    viewModel.viewModelScope.launch(viewModel.dispatcherProvider.ioDispatcher()) {
                        val screenName = AccountRegistrationScreenUtil.resolveScreenName(value.screenName)
                        viewModel.screenNameRepository.setScreenName(screenName)
                        viewModel.trackEvents(value.type, value.data)
                    }
                }
            }
        }
    }
}
