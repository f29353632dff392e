/*
 * Drives a PIN entry screen. The organization and charge are restored from JSON in saved state,
 * then page settings load, and pre-init runs only after they succeed. Each entered digit goes to
 * an encryption use case while a digit count in state decides whether the user can proceed. Done
 * or Proceed starts a geofence check, and only a successful check leads to fetching the encrypted
 * PIN, which is emitted as an effect. Every event is first passed to an analytics step on the IO
 * dispatcher, then handled on the main dispatcher.
 */
package app.pin

import app.result.Result
import api.session.SessionStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GeofenceManager
import app.common.GeofenceManagerImpl
import app.common.GsonHelper
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.PreInitException
import app.microfinance.pages.GetPinInputPageUseCase
import app.model.Charge
import app.model.Event
import app.model.Geofence
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.base.BaseViewModel
import app.model.Organization

/**
 * The base class is typed by this screen's event, state and effect types and runs on the main
 * dispatcher. Geofence and location calls are delegated to a GeofenceManagerImpl built from the
 * location and geofence use cases.
 */
@HiltViewModel
class PinInputViewModel @Inject constructor(
    private val getPinInputPageUseCase: GetPinInputPageUseCase,
    private val aggregatorCacheRepository: SessionStore,
    private val preInitUseCase: PreInitUseCase,
    private val resetEncryptionUseCase: ResetEncryptionUseCase,
    private val encryptDigitUseCase: EncryptDigitUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<PinContract.PinEvent, PinContract.PinState, PinContract.PinFailure>(
    dispatcherProvider.mainDispatcher()
), GeofenceManager by GeofenceManagerImpl(getCurrentLocationUseCase, getGeofenceUseCase) {

    /**
     * Set only in init. If parsing fails there, reading organization later throws because the
     * lateinit field was never assigned.
     */
    private lateinit var _organization: Organization
    val organization: Organization
        get() = _organization

    /**
     * Assigned after _organization, so a failure parsing the charge leaves the organization set
     * but the charge unset.
     */
    private lateinit var _charge: Charge
    val charge: Charge
        get() = _charge

    init {
        // A missing saved-state key or a null parse result fails a non-null assertion. The
        // exception is caught below and becomes a generic error effect, and page settings are
        // never requested.
        try {
            _organization = GsonHelper.fromJson(
                savedStateHandle.get<String>("organization")!!,
                Organization::class.java
            )!!
            _charge = GsonHelper.fromJson(
                savedStateHandle.get<String>("charge")!!,
                Charge::class.java
            )!!
            // Started only after both values are parsed, because it reads _organization.id.
            fetchPageSettingsAndPinConfig()
        } catch (e: Exception) {
            setEffect {
                PinContract.PinFailure.GenericError(
                    ApiException(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }
    }

    /**
     * The loading flag follows the geofence fetch. Success chains straight into encrypted PIN
     * retrieval with the returned geofence, and failure emits that exception as a generic error.
     */
    private fun fetchGeofenceStatusAndHandleResult(enableGeofence: Boolean) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            fetchGeofenceStatus(
                enableGeofence = enableGeofence,
                onLoading = { isLoading ->
                    updateState { copy(isLoading = isLoading) }
                },
                onGeofenceFetchSuccess = { geofence -> getEncryptedPinAndHandleResult(geofence) },
                onGeofenceFetchFailed = { domainException ->
                    setEffect { PinContract.PinFailure.GenericError(domainException) }
                }
            )
        }
    }

    private fun fetchPageSettingsAndPinConfig() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // isLoading stays true through the pre-init call on success and is cleared only when
            // pre-init finishes or this request fails.
            updateState { copy(isLoading = true) }
            when (val result = getPinInputPageUseCase(_organization.id)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isPageSettingsLoaded = true,
                            pinInputPage = result.data,
                            aggregator = aggregatorCacheRepository.get()
                        )
                    }
                    // Pre-init is launched only after page settings succeed, so a settings failure
                    // skips it entirely.
                    callPreInitAndHandleResult()
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { PinContract.PinFailure.GenericError(result.exception) }
                }
            }
        }
    }

    /**
     * Either outcome clears isLoading. On failure the use case's exception is replaced by a
     * PreInitException carrying the generic message.
     */
    fun callPreInitAndHandleResult() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = preInitUseCase(Unit)) {
                is Result.Success -> {
                    updateState { copy(isPreInitSuccess = true, isLoading = false) }
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect {
                        PinContract.PinFailure.GenericError(
                            exception = PreInitException(
                                message = genericErrorMessage
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * On success the effect carries the organization, the PIN nonce, the encrypted PIN and the
     * geofence from the earlier check. On failure the use case's exception is forwarded unchanged.
     */
    private fun getEncryptedPinAndHandleResult(geofence: Geofence) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = getEncryptedPinUseCase(Unit)) {
                is Result.Success -> {
                    setEffect {
                        PinContract.PinFailure.PinWarning.SelneNix(
                            organization = _organization,
                            nonceId = result.data.pinNonce,
                            encryptedPin = result.data.encryptedPin,
                            geofence = geofence
                        )
                    }
                }

                is Result.Failure -> {
                    setEffect { PinContract.PinFailure.GenericError(result.exception) }
                }
            }
        }
    }

    /**
     * The result is discarded, so a failed reset raises no effect.
     */
    private fun resetEncryption() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            resetEncryptionUseCase(Unit)
        }
    }

    /**
     * Runs in its own IO coroutine, so logging never delays event handling. Only Proceed, Back,
     * Cancel and Done are recorded, and Cancel is recorded under the OpenDrawer type. Proceed and
     * Done add the organization name under "partner".
     */
    private fun trackEvents(event: PinContract.PinEvent) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is PinContract.PinEvent.Proceed -> {
                    setEventUseCase(
                        Event(
                            type = MicrofinanceEventType.Proceed.toString(),
                            data = buildMap {
                                put("partner", _organization.name)
                            }
                        )
                    )
                }

                is PinContract.PinEvent.Back -> {
                    setEventUseCase(
                        Event(
                            type = MicrofinanceEventType.NavigateBack.toString(),
                            data = emptyMap()
                        )
                    )
                }

                is PinContract.PinEvent.Cancel -> {
                    setEventUseCase(
                        Event(
                            type = MicrofinanceEventType.OpenDrawer.toString(),
                            data = emptyMap()
                        )
                    )
                }

                is PinContract.PinEvent.PinInput.Done -> {
                    setEventUseCase(
                        Event(
                            type = MicrofinanceEventType.Done.toString(),
                            data = buildMap {
                                put("partner", _organization.name)
                            }
                        )
                    )
                }

                else -> Timber.i("$event is not required to track")
            }
        }
    }

    /**
     * The object returned by readDigitCount is changed in place and then copied into the new
     * state.
     */
    private fun incrementPinAttempts() {
        updateState {
            val digitCount = readDigitCount()
            digitCount.value += 1
            copy(digitCount = digitCount)
        }
    }

    /**
     * Clearing the count also withdraws canProceed, so the user must enter digits again before
     * proceeding.
     */
    private fun resetPinAttempts() {
        updateState {
            val digitCount = readDigitCount()
            digitCount.value = 0
            copy(
                digitCount = digitCount,
                canProceed = false
            )
        }
    }

    /**
     * canProceed becomes true once the count reaches 4. For example, a count of 3 gives false, and
     * 4 or 5 gives true.
     */
    private fun showPinAttemptWarning() {
        updateState { copy(canProceed = readDigitCount().value >= 4) }
    }

    override fun createInitialState(): PinContract.PinState {
        return PinContract.PinState()
    }

    /**
     * Tracking is launched first, then the event is handled synchronously on the calling thread.
     */
    override fun handleEvent(event: PinContract.PinEvent) {
        trackEvents(event)

        when (event) {
            is PinContract.PinEvent.Cancel -> {
                setEffect {
                    PinContract.PinFailure.PinWarning.Abort
                }
            }

            is PinContract.PinEvent.Back -> {
                setEffect {
                    PinContract.PinFailure.PinWarning.Retry
                }
            }

            is PinContract.PinEvent.PinInput.Done -> {
                fetchGeofenceStatusAndHandleResult(event.enableGeofence)
            }

            is PinContract.PinEvent.PinInput.InputPin -> {
                // Digits are accepted only while fewer than five have been entered
                if (uiState.value.readDigitCount().value < 5) {
                    // Encryption runs in a separate coroutine, while the count is incremented
                    // immediately afterwards. The count therefore reflects digits accepted, not
                    // digits encrypted, and a failed encryption still advances it. Example: at
                    // count 4 a digit raises the count to 5, and the next digit is ignored.
                    viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                        if (encryptDigitUseCase(event.digit) is Result.Failure) {
                            setEffect {
                                PinContract.PinFailure.GenericError(
                                    exception = PreInitException(
                                        message = genericErrorMessage
                                    )
                                )
                            }
                        }
                    }
                    incrementPinAttempts()
                }
                // Runs even when the digit was rejected, which keeps canProceed in step with the
                // current count.
                showPinAttemptWarning()
            }

            is PinContract.PinEvent.PinInput.Clear -> {
                // Clearing acts only when at least one digit was entered. It resets the encryption
                // and the count together so they stay consistent.
                if (uiState.value.readDigitCount().value > 0) {
                    resetEncryption()
                    resetPinAttempts()
                }
            }

            is PinContract.PinEvent.Dismiss -> {
                // Dismiss refreshes the current location on the IO dispatcher; nothing here reads
                // the result.
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    fetchCurrentLocation()
                }
            }

            is PinContract.PinEvent.Proceed -> {
                // Proceed and Done take the same path: geofence check, then encrypted PIN
                // retrieval.
                fetchGeofenceStatusAndHandleResult(event.enableGeofence)
            }
        }
    }
}
