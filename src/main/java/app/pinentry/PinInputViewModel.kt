/*
 * Drives a PIN entry screen for a transfer amount. It reads its navigation arguments from saved
 * state, runs a pre-initialisation call, and passes each typed digit to an encryption use case. A
 * digit count kept in the UI state decides whether proceeding is allowed. Every incoming event
 * goes through handleEvent, which first launches tracking for a subset of events and then
 * dispatches. On Proceed or Done, the geofence status is fetched through a delegate, and only a
 * successful fetch leads to the encrypted PIN being retrieved and emitted with the user, balance,
 * amount and geofence as a navigation effect. Failures become GenericError effects.
 */
package app.pinentry

import app.result.Result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.common.DispatcherProvider
import app.common.GeofenceManager
import app.common.GeofenceManagerImpl
import app.common.GsonHelper

import javax.inject.Inject

import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase

import app.error2.ApiException
import app.error2.NavigationArgsException
import app.error2.PreInitException

import app.logging.logDebug
import app.logging.logError
import app.logging.logInfo

import app.model.Balance
import app.model.Geofence
import app.model.User2
import app.pinentry.PinFlow.Effect
import app.pinentry.PinFlow.Event
import app.pinentry.PinFlow.State as PinState

import app.qualifiers.GenericErrorMessage

import com.prinonia.businessapp.b2b.transfer.util.ZenneBexEventType

import kotlinx.coroutines.launch

import ui.base.BaseViewModel

import viewmodel.AssistedModule

@AssistedModule
internal class PinInputViewModel @Inject constructor(
    private val preInitUseCase: PreInitUseCase,
    private val resetEncryptionUseCase: ResetEncryptionUseCase,
    private val encryptDigitUseCase: EncryptDigitUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val setEventUseCase: SetEventUseCase,
    @GenericErrorMessage private val genericErrorMessage: String,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<Event, PinState, Effect>(dispatcherProvider.mainDispatcher()), GeofenceManager {
    /**
     * The two overrides at the end forward geofence and location calls to this delegate, so the
     * view model meets GeofenceManager without logic of its own.
     */
    private val geofenceDelegate = GeofenceManagerImpl(
        getCurrentLocationUseCase,
        getGeofenceUseCase
    )

    /**
     * Set only in init from the BALANCE argument, and read later by getEncryptedPin when it builds
     * the navigation effect.
     */
    private lateinit var _balance: Balance

    override fun createInitialState(): PinState = PinState()

    init {
        // Each !! turns a missing argument or a null JSON result into an exception. An absent or
        // unparseable BALANCE, USER or INPUT_AMOUNT therefore lands in the catch, and callPreInit
        // is never reached.
        try {
            val balanceJson: String = savedStateHandle.get<String>("BALANCE")!!
            _balance = GsonHelper.fromJson(balanceJson, Balance::class.java)!!
            val userJson: String = savedStateHandle.get<String>("USER")!!
            val user: User2 = GsonHelper.fromJson(userJson, User2::class.java)!!
            val inputAmount: String = savedStateHandle.get<String>("INPUT_AMOUNT")!!
            // Only user and amount go into state; the balance stays in the field.
            updateState { copy(user = user, inputAmount = inputAmount) }

            callPreInit()
        } catch (e: Exception) {
            // Uses the generic message for both texts of the NavigationArgsException; the caught
            // exception is only logged.
            setEffect {
                Effect.GenericError(
                    NavigationArgsException(
                        message = genericErrorMessage,
                        desc = genericErrorMessage
                    )
                )
            }
            e.logError()
        }
    }

    /**
     * The delegate's loading flag is mirrored into state, and a fetched geofence chains straight
     * into getEncryptedPin.
     */
    private fun fetchGeofence(enableGeofence: Boolean) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            fetchGeofenceStatus(
                enableGeofence,
                onLoading = { value -> updateState { copy(isLoading = value) } },
                onGeofenceFetchSuccess = { geofence ->
                    getEncryptedPin(geofence)
                },
                onGeofenceFetchFailed = { generalException ->
                    setEffect { Effect.GenericError(generalException) }
                })
        }
    }

    private fun getEncryptedPin(geofence: Geofence) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val result = getEncryptedPinUseCase(Unit)
            // Success supplies pinNonce and encryptedPin, which are sent along with the state's
            // user and amount. On failure, the result's own exception goes to GenericError.
            if (result is Result.Success) {
                setEffect {
                    Effect.Action.ToSelneNix(
                        uiState.value.user,
                        _balance,
                        uiState.value.inputAmount,
                        result.value.pinNonce,
                        result.value.encryptedPin,
                        geofence
                    )
                }
            } else if (result is Result.Failure) {
                setEffect { Effect.GenericError(result.exception) }
            }
        }
    }

    private fun handlePinInputEvent(event: Event.Input.InputPin) {
        // Caps entry at five digits. For example, with four digits entered, the digit is
        // encrypted, the count becomes 5 and canProceed turns true. A sixth press skips this
        // block, but canProceed is still recomputed below.
        if (uiState.value.digitCount.value < 5) {
            viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                val result = encryptDigitUseCase(event.digit)
                if (result is Result.Failure) {
                    setEffect { Effect.GenericError(PreInitException(message = genericErrorMessage)) }
                } else {
                    "Nothing to do, because it's storing in encryption repository".logDebug()
                }
            }
            // Incremented right away, before the launched encryption finishes, so the count
            // reflects key presses; a digit whose encryption fails is still counted.
            incrementPinAttempts()
        }
        resetPinAttempts()
    }


    private fun incrementPinAttempts() {
        // Changes the counter holder inside the current state in place rather than through
        // updateState.
        uiState.value.digitCount.value += 1
    }

    private fun resetEncryption() {
        // Launched without awaiting, so the Clear handler zeroes the count before this reset
        // completes.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            resetEncryptionUseCase(Unit)
        }
    }

    private fun trackEvents(event: Event) {
        // Runs on the IO dispatcher, separately from handleEvent's dispatch. Ready, OnClose, Done
        // and Proceed each map to one tracked event type; every other event is only logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.Ready -> {
                    setEventUseCase(app.model.Event(ZenneBexEventType.NavigateBack.toString()))
                }

                is Event.OnClose -> {
                    setEventUseCase(app.model.Event(ZenneBexEventType.OpenDrawer.toString()))
                }

                is Event.Input.Done -> {
                    setEventUseCase(app.model.Event(ZenneBexEventType.Done.toString()))
                }

                is Event.Proceed -> {
                    setEventUseCase(app.model.Event(ZenneBexEventType.Proceed.toString()))
                }

                else -> "$event is not required to track".logInfo()
            }
        }
    }

    // Proceeding is allowed once at least four digits have been entered
    private fun resetPinAttempts() {
        updateState { copy(canProceed = digitCount.value >= 4) }
    }

    /**
     * Also called from init. Loading is switched on for the call and switched off in both
     * outcomes.
     */
    fun callPreInit() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            val result = preInitUseCase(Unit)
            if (result is Result.Success) {
                updateState { copy(isPreInitSuccess = true, isLoading = false) }
            } else if (result is Result.Failure) {
                updateState { copy(isLoading = false) }
                // The failure's own exception is not passed on; the effect carries a
                // PreInitException with the generic message.
                setEffect {
                    Effect.GenericError(
                        PreInitException(message = genericErrorMessage)
                    )
                }
            }
        }
    }

    override fun handleEvent(event: Event) {
        // Tracking is launched for every event before it is dispatched.
        trackEvents(event)
        when (event) {
            is Event.Ready -> {
                // Ready leads to the back action, and OnClose to the retry action.
                setEffect { Effect.Action.ToBack }
            }

            is Event.OnClose -> {
                setEffect { Effect.Action.ToRetry }
            }

            is Event.Dismiss -> {
                // The location is fetched on the IO dispatcher, and its result is not used here.
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    fetchCurrentLocation()
                }
            }

            is Event.Input.InputPin -> {
                handlePinInputEvent(event)
            }

            is Event.Input.Clear -> {
                // Acts only when at least one digit exists: the encryption is reset, the count
                // returns to 0, and canProceed becomes false.
                if (uiState.value.digitCount.value > 0) {
                    resetEncryption()
                    uiState.value.digitCount.value = 0
                    resetPinAttempts()
                }
            }

            is Event.Proceed -> {
                // Proceed and Done start the same geofence flow, each passing the flag carried by
                // its event.
                fetchGeofence(event.enableGeofence)
            }

            is Event.Input.Done -> {
                fetchGeofence(event.enableGeofence)
            }
        }
    }

    override suspend fun fetchGeofenceStatus(
        enableGeofence: Boolean,
        onLoading: (Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    ) {
        // Forwards unchanged to the delegate, with the callbacks supplied by fetchGeofence.
        geofenceDelegate.fetchGeofenceStatus(
            enableGeofence,
            onLoading,
            onGeofenceFetchSuccess,
            onGeofenceFetchFailed
        )
    }

    override suspend fun fetchCurrentLocation() {
        geofenceDelegate.fetchCurrentLocation()
    }
}
