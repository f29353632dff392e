/*
 * Drives a PIN entry screen: it turns PinEvent inputs into PinState updates and PinEffect outputs,
 * encrypting each digit through a use case as it is typed. An Initialize event stores the amounts
 * and geofence flag, then runs the pre-init call; Confirm runs that call again. The digit counter
 * lives inside uiState and is edited in place, and canProceed is recomputed from it after input
 * and after Backspace. Next fetches the geofence status, then the encrypted PIN, and only when
 * both succeed emits a SelneNix effect carrying the geofence and a computed newBalance. Geofence
 * and location work is forwarded to an inner GeofenceManagerImpl.
 */
package app.cashin.pin

import app.cashin.pin.PinContract.PinEffect
import app.cashin.pin.PinContract.PinEffect.GenericError
import app.cashin.pin.PinContract.PinEffect.PinStep
import app.cashin.pin.PinContract.PinEffect.PinStep.ToSelneNix as SelneNix
import app.cashin.pin.PinContract.PinEvent
import app.cashin.pin.PinContract.State as PinState
import app.common.DispatcherProvider
import app.common.GeofenceManager
import app.common.GeofenceManagerImpl
import javax.inject.Inject
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.PreInitException
import logging.Logger
import app.model.Event
import app.model.Geofence
import app.qualifiers.GenericErrorMessage
import app.result.Result.Failure
import app.result.Result.Success
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.cashin.utils.CashInEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class PinInputViewModel @Inject constructor(
    private val preInitUseCase: PreInitUseCase,
    private val resetEncryptionUseCase: ResetEncryptionUseCase,
    private val encryptDigitUseCase: EncryptDigitUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val setEventUseCase: SetEventUseCase,
    @GenericErrorMessage
    private val errorMessage: String
) : BaseViewModel<PinEvent, PinState, PinEffect>(dispatcherProvider.mainDispatcher()),
    GeofenceManager {

    /**
     * These three values are copied from the Initialize event and stay at 0.0 until one arrives;
     * encryptPinAndNavigateToSelneNixPage reads them later to build newBalance.
     */
    private var firstOffset = 0.0
    private var secondOffset = 0.0
    private var thirdOffset = 0.0
    private var enableGeofence = false
    /**
     * Built here from the injected use cases so that both GeofenceManager overrides below can
     * forward to it.
     */
    private val geofenceControllerImpl = GeofenceManagerImpl(
        getCurrentLocationUseCase = getCurrentLocationUseCase,
        getGeofenceUseCase = getGeofenceUseCase
    )


    override fun createInitialState(): PinState = PinState()

    /**
     * Forwards all four arguments unchanged; the callbacks decide what the screen does with
     * loading, success and failure.
     */
    override suspend fun fetchGeofenceStatus(
        enableGeofence: Boolean,
        onLoading: (Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    ) {
        geofenceControllerImpl.fetchGeofenceStatus(
            enableGeofence = enableGeofence,
            onLoading = onLoading,
            onGeofenceFetchSuccess = onGeofenceFetchSuccess,
            onGeofenceFetchFailed = onGeofenceFetchFailed
        )
    }

    override suspend fun fetchCurrentLocation() {
        geofenceControllerImpl.fetchCurrentLocation()
    }

    /**
     * Tracking is launched first in its own coroutine, so analytics run alongside handling and
     * never hold it up.
     */
    override fun handleEvent(event: PinEvent) {
        trackEvents(event)
        when (event) {
            is PinEvent.Dismiss -> setEffect { PinStep.ShowKeypad }

            is PinEvent.Retry -> setEffect { PinStep.HideKeypad }

            is PinEvent.Initialize -> {
                // These values must be stored before initialize(), because the SelneNix effect
                // later builds its amount from them.
                firstOffset = event.amount
                secondOffset = event.commission
                thirdOffset = event.availableBalance
                enableGeofence = event.enableGeofence
                initialize()
            }

            is PinEvent.Confirm -> {
                // Unlike Initialize, this calls callPreInit directly rather than through
                // doOnInitialize, so each Confirm repeats the pre-init request.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    callPreInit()
                }
            }

            is PinEvent.Close -> setEffect { PinEffect.Success }

            is PinEvent.Submit -> updateState { copy(showPinPad = true) }

            is PinEvent.Next -> proceedToNext()

            is PinEvent.DigitInput.Backspace -> {
                // Backspace wipes the entire entry rather than one digit: the encryption is reset
                // and the count drops to zero, which also sets canProceed back to false.
                if (uiState.value.digitCount.value > 0) {
                    resetEncryption()
                    uiState.value.digitCount.value = 0
                    updateAttemptLimitState()
                }
            }

            is PinEvent.DigitInput.InputPin -> handleInputPin(event)

            is PinEvent.Cancel -> viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                // Runs on the IO dispatcher; the location result is not read here.
                fetchCurrentLocation()
            }

            else -> Logger.i("$event is not required to handle")
        }
    }

    /**
     * If the geofence fetch fails, neither the encrypted PIN is requested nor the SelneNix effect
     * emitted.
     */
    private fun proceedToNext() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            fetchGeofenceStatus(
                enableGeofence = enableGeofence,
                onLoading = { isLoading -> updateState { copy(isLoading = isLoading) } },
                onGeofenceFetchSuccess = { geofence ->
                    encryptPinAndNavigateToSelneNixPage(
                        geofence = geofence
                    )
                },
                onGeofenceFetchFailed = { domainException ->
                    setEffect { PinEffect.GenericError(domainException) }
                }
            )
        }
    }

    private fun trackEvents(event: PinEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is PinEvent.Dismiss -> setEventUseCase(Event(CashInEventType.NavigateBack.toString()))

                is PinEvent.Retry -> setEventUseCase(Event(CashInEventType.OpenDrawer.toString()))

                is PinEvent.DigitInput.ClearDigits -> setEventUseCase(Event(CashInEventType.Done.toString()))

                is PinEvent.Next -> setEventUseCase(Event(CashInEventType.Proceed.toString()))

                else -> Logger.i("$event is not required to track")
            }
        }
    }

    /**
     * Passes callPreInit to the base class's doOnInitialize.
     */
    private fun initialize() = doOnInitialize { callPreInit() }

    private suspend fun callPreInit() {
        updateState { copy(isLoading = true) }

        // The loading flag is cleared on both branches, so the spinner never stays on after a
        // failure.
        when (preInitUseCase(Unit)) {
            is Success -> updateState { copy(isLoading = false, isPreInitSuccess = true) }

            is Failure -> {
                updateState { copy(isLoading = false) }
                setEffect {
                    GenericError(
                        PreInitException(
                            message = errorMessage
                        )
                    )
                }
            }
        }
    }

    private fun handleInputPin(event: PinEvent.DigitInput.InputPin) {
        // Caps entry at five digits; a sixth tap encrypts nothing and leaves the count at 5.
        if (uiState.value.digitCount.value < 5) {
            viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                when (encryptDigitUseCase(event.digit)) {
                    is Failure -> {
                        setEffect {
                            GenericError(
                                PreInitException(
                                    message = errorMessage
                                )
                            )
                        }
                    }

                    is Success -> Unit
                }
            }
            // The count rises at once, before the launched encryption finishes, and stays raised
            // even if that encryption later fails.
            incrementPinAttempts()
        }
        // Runs even when the cap blocked the digit, so canProceed always matches the current
        // count.
        updateAttemptLimitState()
    }

    private fun incrementPinAttempts() {
        uiState.value.digitCount.value++
    }

    private fun encryptPinAndNavigateToSelneNixPage(geofence: Geofence) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = getEncryptedPinUseCase(Unit)) {
                is Failure -> setEffect { GenericError(result.exception) }
                is Success -> setEffect {
                    // newBalance is secondOffset plus thirdOffset minus firstOffset; with
                    // firstOffset 100, secondOffset 2 and thirdOffset 500 this gives 402.
                    SelneNix(
                        pinNonce = result.value.pinNonce,
                        encryptedPin = result.value.encryptedPin,
                        geofence = geofence,
                        newBalance = secondOffset + thirdOffset - firstOffset
                    )
                }
            }
        }
    }

    private fun resetEncryption() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            resetEncryptionUseCase(Unit)
        }
    }

    /**
     * The threshold is four digits: at count 3 canProceed is false, at 4 or 5 it is true.
     */
    private fun updateAttemptLimitState() {
        updateState { copy(canProceed = digitCount.value >= 4) }
    }
}
