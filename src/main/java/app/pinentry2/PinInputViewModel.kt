/*
 * Drives a PIN entry screen. On creation it reads a partner code from the saved state, loads the
 * page content for it and then runs a pre-initialisation step, keeping isLoading true until both
 * finish or one fails. Each digit is handed to an encryption use case while a shared digit counter
 * decides when proceeding is allowed. Proceed and Done first log an analytics event, then fetch
 * the geofence through the delegated helper, and only after that request the encrypted PIN and
 * emit a navigation effect. setPartner and setRemittanceSessionId must be called before Proceed or
 * Done.
 */
package app.pinentry2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GeofenceManager
import app.common.GeofenceManagerImpl
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.PreInitException
import app.model.Event
import app.model.Geofence
import app.pinentry2.PinEntryContract.PinEvent as UiEvent
import app.pinentry2.PinEntryContract.PinState as UiState
import app.pinentry2.PinEntryContract.SideEffect
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import javax.inject.Inject
import kotlinx.coroutines.launch
import remit.model.Partner
import remittance.usecases.GetPinInputPageUseCase
import app.result.Result.Failure
import app.result.Result.Success
import timber.log.Timber
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class PinInputViewModel @Inject constructor(
    private val getPinInputPageUseCase: GetPinInputPageUseCase,
    private val preInitUseCase: PreInitUseCase,
    private val resetEncryptionUseCase: ResetEncryptionUseCase,
    private val encryptDigitUseCase: EncryptDigitUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<UiEvent, UiState, SideEffect>(dispatcherProvider.mainDispatcher), GeofenceManager {

    /**
     * Only the tracking methods read this, so an unset partner fails with
     * UninitializedPropertyAccessException only when Proceed or Done arrives; remittanceSessionId
     * below works the same way.
     */
    private lateinit var partner: Partner
    private lateinit var remittanceSessionId: String
    /**
     * Both GeofenceManager overrides at the end of the class forward to this helper, so geofence
     * and location logic lives outside the ViewModel.
     */
    private val geofenceHelper = GeofenceManagerImpl(getCurrentLocationUseCase, getGeofenceUseCase)


    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            setState { copy(isLoading = true) }
            // The non-null assertion throws if the screen was opened without a partnerCode
            // argument.
            val partnerCode = savedStateHandle.get<String>("partnerCode")!!
            when (val pageResult = getPinInputPageUseCase(partnerCode)) {
                is Success -> {
                    setState { copy(pinInputPage = pageResult.data) }
                    // Pre-init starts only after the page loads, and isLoading stays true until it
                    // completes and clears the flag.
                    callPreInitAndHandleResult()
                }

                is Failure -> {
                    setState { copy(isLoading = false) }
                    setEffect { SideEffect.GenericError(pageResult.exception) }
                }
            }
        }
    }

    private fun clearDigits() {
        // digitCount is a mutable holder: its value is zeroed in place and the same instance is
        // copied back into the state.
        setState {
            digitCount.value = 0
            copy(digitCount = digitCount)
        }
        // The stored encrypted digits are reset in a separate coroutine, so the counter is already
        // zero before that call returns.
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            resetEncryptionUseCase(Unit)
        }
    }

    private fun resetState() {
        setState { copy(canProceed = false) }
    }


    private fun incrementDigitCount() {
        setState {
            // Changes the shared holder in place, for example from 3 to 4, and then re-emits it
            // through copy.
            digitCount.value = digitCount.value + 1
            (Timber.tag("Compose")).d("Digit Count ${digitCount.value}")
            copy(digitCount = digitCount)
        }
    }

    private fun updateProceedEnabled() {
        // canProceed turns true once the count reaches 4. Because InputPin stops counting at 5,
        // the enabled range is 4 to 5.
        setState {
            copy(
                canProceed = (digitCount.value >= 4)
            )
        }
    }


    /**
     * Encryption and navigation wait for the geofence result. If the fetch fails, only a
     * GenericError effect is emitted and no encrypted PIN is requested.
     */
    private fun encryptPinAndProceed(enableGeofence: Boolean) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            fetchGeofenceStatus(enableGeofence,
                onLoading = {
                     setState { copy(isLoading = it) }
                },
                onGeofenceFetchSuccess = {
                    fetchEncryptedPin(it)
                },
                onGeofenceFetchFailed = {
                    setEffect { SideEffect.GenericError(it) }
                })
        }
    }

    private fun fetchEncryptedPin(geofence: Geofence) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            // The encrypted-PIN use case takes Unit, so it works on the digits already collected
            // by encryptDigitUseCase. Its nonce and ciphertext are sent with the geofence in one
            // navigation effect.
            when (val encryptionResult = getEncryptedPinUseCase(Unit)) {
                is Success -> {
                    setEffect {
                        SideEffect.NavigationEffect.ToSelneNix(
                            encryptionResult.data.pinNonce,
                            encryptionResult.data.encryptedPin,
                            geofence
                        )
                    }
                }

                is Failure -> setEffect { SideEffect.GenericError(encryptionResult.exception) }
            }
        }
    }

    private fun trackTapOnDoneButtonEvent() {
        // Runs on the IO dispatcher and reads partner and remittanceSessionId at the time it is
        // called.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            setEventUseCase(
                Event(
                    RemittanceEventType.Done.toString(),
                    buildMap {
                        put("partner", partner.name)
                        put("remittanceSessionId", remittanceSessionId)
                    }
                )
            )
        }
    }

    private fun trackTapOnProceedButtonEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            setEventUseCase(
                Event(
                    RemittanceEventType.Proceed.toString(),
                    buildMap {
                        put("partner", partner.name)
                        put("remittanceSessionId", remittanceSessionId)
                    }
                )
            )
        }
    }

    /**
     * Any pre-init failure is reported as a PreInitException with the injected generic message,
     * not as the use case's own exception.
     */
    fun callPreInitAndHandleResult() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            when (val preInitResult = preInitUseCase(Unit)) {
                is Success<*> -> {
                    setState { copy(isPreInitSuccess = true, isLoading = false) }
                }

                is Failure -> {
                    setState { copy(isLoading = false) }
                    setEffect { SideEffect.GenericError(PreInitException(message = errorMessage)) }
                }
            }
        }
    }

    override fun createInitialState() = UiState()

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.Start -> setEffect { SideEffect.NavigationEffect.Exit }
            is UiEvent.Cancel -> {
                setEffect { SideEffect.NavigationEffect.Close }
            }
            is UiEvent.Dismiss -> {
                // Asks the helper for the current location on IO. Nothing in this class uses the
                // result.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    fetchCurrentLocation()
                }
            }
            is UiEvent.DigitEvent.InputPin -> {
                // Digits are only encrypted and counted while fewer than five have been entered
                if (uiState.value.digitCount.value < 5) {
                    // Encryption runs in its own coroutine while the counter is raised right away.
                    // The count therefore tracks digits submitted, not digits whose encryption
                    // succeeded.
                    viewModelScope.launch(dispatcherProvider.mainDispatcher) {
                        val result = encryptDigitUseCase(event.digit)
                        if (result is Failure)
                            setEffect { SideEffect.GenericError(PreInitException(message = errorMessage)) }
                    }
                    incrementDigitCount()
                }
                // Runs even when the digit was ignored, so canProceed is recomputed on every key
                // press.
                updateProceedEnabled()
            }

            is UiEvent.DigitEvent.Reset -> {
                // Has no effect when nothing has been typed. Otherwise it clears the digits and
                // the stored encryption and disables proceeding.
                if (uiState.value.digitCount.value > 0) {
                    clearDigits()
                    resetState()
                }
            }

            is UiEvent.Proceed -> {
                // The analytics event and the geofence-then-PIN flow start in separate coroutines,
                // so neither waits for the other.
                trackTapOnProceedButtonEvent()
                encryptPinAndProceed(event.enableGeofence)
            }

            is UiEvent.DigitEvent.Done -> {
                trackTapOnDoneButtonEvent()
                encryptPinAndProceed(event.enableGeofence)
            }
        }
    }


    fun setPartner(partner: Partner) {
        this.partner = partner
    }

    fun setRemittanceSessionId(remittanceSessionId: String) {
        this.remittanceSessionId = remittanceSessionId
    }

    override suspend fun fetchGeofenceStatus(
        enableGeofence: Boolean,
        onLoading: (Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    ) = geofenceHelper.fetchGeofenceStatus(
        enableGeofence,
        onLoading,
        onGeofenceFetchSuccess,
        onGeofenceFetchFailed
    )


    override suspend fun fetchCurrentLocation() = geofenceHelper.fetchCurrentLocation()
}
