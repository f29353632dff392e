/*
 * Drives the SRN entry screen. At construction it reads the service and an initial countdown from
 * the saved state, loads the page settings for that service and starts a once-per-second
 * countdown. Keypad actions update srnText, enable submit once the input reaches the configured
 * length, validate the SRN and navigate by the returned Mode, or fetch a fresh retry time and
 * restart the countdown. Every action also sends an analytics event on the IO dispatcher. srnText,
 * submitEnabled, countdownTime and uiState are shared by all these paths, and all but the
 * analytics run on the main dispatcher.
 */
package app.srn.ui

import app.result.Result
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import api.session.SessionStore
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.customerservice.api.ServiceConfigService
import app.customerservice.api.SrnValidationService
import javax.inject.Inject
import app.midator.model.ServiceItem
import app.error2.NavigationArgsException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.srn.ui.SrnFlow.KeypadAction as Action
import app.srn.ui.SrnFlow.NavEffect as Effect
import app.srn.ui.SrnFlow.State
import com.prinonia.businessapp.customerservice.domain.entities.Mode
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger as DebugLogger
import models.SrnValidationRequest
import ui.base.BaseViewModel
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel for the SRN input screen
 */
@HiltViewModel
internal class SrnInputViewModel @Inject constructor(
        private val aggregatorCacheRepository: SessionStore,
        private val pageSettingRepository: ServiceConfigService,
        private val srnRepository: SrnValidationService,
        private val eventRepository: EventApi,
        private val dispatcherProvider: DispatcherProvider,
        @GenericErrorMessage private val genericErrorMessage: String,
        savedStateHandle: SavedStateHandle,
) : BaseViewModel<Action, State, Effect>(dispatcherProvider.mainDispatcher) {
    /**
     * user input string
     */
    var srnText by mutableStateOf("")

    /**
     * show the countdown on screen
     */
    val countdownTime = mutableStateOf(0)
    /**
     * Holds the Job of the coroutine currently running the countdown loop. startCountDown cancels
     * the previous one before storing its own, so only one loop decrements countdownTime at a
     * time.
     */
    private var countdownJob: Job? = null
    private val submitEnabled  = mutableStateOf(false)
    /**
     * Read-only view of submitEnabled for the UI. The getter builds a new derivedStateOf on each
     * read, and each one follows submitEnabled.value.
     */
    val _submitEnabled get() = derivedStateOf {submitEnabled.value }
    /**
     * Create initial state for the screen
     */
    override fun createInitialState(): State = State()

    init {
        // A missing "service" or "srn_countdown_time" entry, or JSON that does not parse, throws
        // through the !! operators and lands in the catch. The screen then gets GenericError and
        // fetchSrnInputPage is never called.
        try {
            /**
             *  Retrieve the Service Item from savedStateHandle
             **/
            val serviceItem = GsonHelper.fromJson(
                    savedStateHandle.get<String>("service")!!,
                    ServiceItem::class.java)!!
            //get retry time
            countdownTime.value = savedStateHandle["srn_countdown_time"]!!
            // The service must be in state before fetchSrnInputPage, which reads
            // uiState.value.service.serviceCode.
            updateState { copy(service = serviceItem) }
            fetchSrnInputPage()
        } catch (e: Exception) {
            setEffect {
                Effect.GenericError(
                        NavigationArgsException(message = genericErrorMessage, desc = genericErrorMessage),
                )
            }
        }
    }

    /**
     * Handle user action event
     */
    override fun handleEvent(event: Action) {
        // Tracking is launched on its own coroutine, so it never delays handling the action.
        // InputDigit falls into its else branch and is only logged.
        trackEvents(event)
        when (event) {
            is Action.InputDigit -> {
                srnText = event.inputDigits
                // Submit is enabled only on an exact length match. With maxLen 8, "1234567" leaves
                // it false and "12345678" sets it true.
                updateSubmitEnabled(event.inputDigits)
            }

            is Action.Confirm -> {
                setEffect { Effect.Navigation.ToHomeScreen }
            }

            is Action.Cancel -> {
                setEffect { Effect.Navigation.ToWarningScreen }
            }

            is Action.Submit -> {
                validateSrn()
            }

            is Action.Clear -> {
                // Clear runs the retry flow, while Retry and Delete only show or hide the sample
                // dialog.
                retrySrn()
            }
            is Action.Retry -> {
                updateState { copy(showSampleDialog = true) }
            }
            is Action.Delete -> {
                updateState { copy(showSampleDialog = false) }
            }
        }
    }

    private fun updateSubmitEnabled(inputString: String) {
        submitEnabled.value = inputString.length == uiState.value.srnInputPage.srn.maxLen
    }

    /**
     * Fetch srn input
     *  Upon successful request data binds to UI and the countdown starts
     *  any error is emitted as an effect
     */
    private fun fetchSrnInputPage() {
        // On success, this coroutine stays suspended inside startCountDown until the countdown
        // reaches zero or is cancelled.
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            when (val response = pageSettingRepository.getServiceDetails(uiState.value.service.serviceCode)) {
                is Result.Failure -> {
                    setEffect { Effect.GenericError(response.data) }
                }
                is Result.Success -> {
                    // Page settings, the loaded flag and the aggregator from the SessionStore are
                    // set in one copy, so the UI never sees a loaded page without its aggregator.
                    updateState {
                        copy(isPageSettingsLoaded = true,
                        srnInputPage = response.data,
                        aggregator = aggregatorCacheRepository.get())
                    }
                    startCountDown()
                }
            }
        }
    }

    /*apply the selected validation mode*/
    private fun applyMode(mode: Mode) {
        // Any Mode other than MANUAL or AUTOMATIC emits no effect. Loading has already been
        // cleared by validateSrn, so the user stays on this screen.
        when (mode) {
            Mode.MANUAL ->
                setEffect {
                    Effect.Navigation.ToAcknowledgementScreen(service =
                    uiState.value.service)
                }
            Mode.AUTOMATIC ->
                setEffect {
                    // The customer number is found by looking up, in the cached aggregator, the
                    // key named in the page settings' srnMessage, and it is passed as a string.
                    Effect.Navigation.ToFaceScanningInstructionsScreen(
                            service = uiState.value.service,
                            customerMsisdn = uiState.value
                                    .aggregator.lookup(uiState.value.srnInputPage.srnMessage.customerMsisdnKey).toString())
                }

            else -> {}
        }
    }

    /*logic for the retry button*/
    private fun retrySrn() {
        // Input and submit are reset before the request, so a stale SRN cannot be submitted while
        // the retry time loads.
        srnText = ""
        submitEnabled.value = false
        updateState { copy(isLoading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            /*api call to fetch a fresh retry time*/
            when (val retryApiRetrySrn = srnRepository.fetchSrnInfo()) {
                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { Effect.GenericError(retryApiRetrySrn.data) }
                }
                is Result.Success -> {
                    // The new retry time replaces the countdown value, and startCountDown then
                    // cancels any countdown still running from an earlier launch.
                    countdownTime.value = retryApiRetrySrn.data.retryTime
                    updateState { copy(isLoading = false) }
                    startCountDown()
                }
            }
        }
    }

    //counts the retry time down once per second
    private suspend fun startCountDown() {
        // Cancelling the earlier coroutine stops its loop at its next delay, so two loops never
        // decrement the same value.
        countdownJob?.cancel()
        countdownJob = currentCoroutineContext()[Job]
        // Starting from 3, there are three one-second delays taking the value 3→2→1→0, about three
        // seconds in all. A value of zero or below returns at once.
        while (countdownTime.value > 0) {
            delay(1.seconds)
            countdownTime.value--
        }
    }

    /**
     * Sends the analytics event that matches the user action
     */
    private fun trackEvents(event: Action) {
        // Each action maps to one event type. Confirm sends NavigateBack, Cancel OpenDrawer, Retry
        // ShowSample, Delete CloseSample, Submit Proceed and Clear Retry.
        viewModelScope.launch(dispatcherProvider.ioDispatcher){
            when (event) {
                is Action.Confirm -> {
                    eventRepository.sendEvent(Event(type = CustomerServiceEventType.NavigateBack.toString()))
                }
                is Action.Cancel -> {
                    eventRepository.sendEvent(
                        Event(type = CustomerServiceEventType.OpenDrawer.toString()))
                }
                is Action.Retry -> {
                    eventRepository.sendEvent(
                        Event(type = CustomerServiceEventType.ShowSample.toString()))
                }
                is Action.Delete -> {
                    eventRepository.sendEvent(
                        Event(type = CustomerServiceEventType.CloseSample.toString()))
                }
                is Action.Submit -> {
                    eventRepository.sendEvent(Event(type = CustomerServiceEventType.Proceed.toString()))
                }
                is Action.Clear -> {
                    eventRepository.sendEvent(
                        Event(type = CustomerServiceEventType.Retry.toString()))
                }
                else -> {
                    DebugLogger.d("Nothing to track")
                }
            }
        }
    }

    /**
     * Validate the srn
     *  Upon successful request UI navigated
     *  Any error passed.
     */
    private fun validateSrn() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            // The request is built from srnText as it is when the coroutine runs, together with
            // the service code from state.
            updateState { copy(isLoading = true) }
            val srnRequest = SrnValidationRequest(
                srn = srnText,
                serviceCode = uiState.value.service.serviceCode
            )
            when (val response = srnRepository.validateSrn(srnRequest)) {
                is Result.Failure -> {
                    // A failed validation clears the input and disables submit as retrySrn does,
                    // but leaves the countdown running.
                    srnText = ""
                    submitEnabled.value = false
                    updateState { copy(isLoading = false) }
                    setEffect { Effect.GenericError(response.data) }
                }
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    // The successful response carries the Mode that picks the next screen.
                    applyMode(response.data)
                }
            }
        }
    }
}
