/*
 * Drives a money-transfer PIN screen: on creation it prepares the encryption session, then
 * encrypts each digit as it is typed, and on proceed checks geofence status before fetching the
 * encrypted PIN and emitting a navigation effect that carries it. UI events enter through
 * handleEvent, which changes immutable state with updateState or emits one-off effects with
 * setEffect. The digit count lives in a MutableStateFlow inside the state, so the screen tracks
 * how many digits exist without holding the digits. Location and geofence lookups come from the
 * GeofenceManager delegated to GeofenceManagerImpl.
 */
package app.pinentry3

import app.result.Result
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
import app.error2.PreInitException
import app.model.Event
import app.model.Geofence
import app.qualifiers.GenericErrorMessage
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.cashmanagement.util.TransferMoneyEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge

@HiltViewModel
class TransferMoneyPinInputViewModel @Inject constructor(
    private val preInitUseCase: PreInitUseCase,
    private val resetEncryptionUseCase: ResetEncryptionUseCase,
    private val encryptDigitUseCase: EncryptDigitUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String
) : BaseViewModel<PinEntry.Event, PinEntry.PinEntryState, PinEntry.Effect>(
    dispatcherProvider.mainDispatcher()
), GeofenceManager by GeofenceManagerImpl(
    getCurrentLocationUseCase, getGeofenceUseCase
) {

    /**
     * Held as Compose state outside the state object; written only by UpdateReference and read,
     * trimmed, when the encrypted PIN effect is built.
     */
    var referenceInput by mutableStateOf("")

    init {
        // isLoading wraps the pre-init call; isPreInitSuccess is set only on success, while a
        // failure surfaces the injected generic message in a PreInitException instead of the
        // underlying error.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            preInitUseCase(Unit).also {
                updateState { copy(isLoading = false) }
                if (it is Result.Success) {
                    updateState { copy(isPreInitSuccess = true) }
                } else if (it is Result.Failure) {
                    setEffect { PinEntry.Effect.GenericError(exception = PreInitException(message = genericErrorMessage)) }
                }
            }
        }
    }

    /**
     * One-entry map keyed "bank", used as the payload of both analytics events.
     */
    private fun buildBankMap(bankName: String) = buildMap {
        put("bank", bankName)
    }

    // Proceeding is allowed once more than three digits have been entered
    private fun updateDigitLimit() = updateState {
        // Because InputPin caps the count at five, only counts 4 and 5 enable proceeding; for
        // example, a count of 3 keeps canProceed false.
        if (digitCount.value > 3) copy(canProceed = true) else copy(canProceed = false)
    }

    private fun clearDigits() = updateState {
        // Backspace removes every digit, not just one: the counter drops to zero here, and
        // resetEncryptionUseCase then discards the encrypted digits on a separate coroutine, so
        // the counter reads zero before that reset finishes.
        digitCount.value = 0
        // The counter's value is changed in place and the same flow instance is copied back, so
        // the state keeps a single counter object.
        copy(digitCount = digitCount)
    }.also {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            resetEncryptionUseCase(Unit)
        }
    }

    private fun resetState() = updateState { copy(canProceed = false) }

    private fun getEncryptedPin(
        account: Account,
        charge: Charge,
        geofence: Geofence
    ) {
        // On success, passes the nonce and encrypted PIN together with the account, charge,
        // trimmed reference and geofence in ToSelneNix; on failure, emits the use case's own
        // exception.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            getEncryptedPinUseCase.invoke(Unit).let {
                if (it is Result.Success) {
                    timber.log.Timber.d("Encrypted Pin received")
                    setEffect {
                        PinEntry.Effect.Command.ToSelneNix(
                            account,
                            charge,
                            referenceInput.trim(),
                            it.data.pinNonce,
                            it.data.encryptedPin,
                            geofence
                        )
                    }
                } else if (it is Result.Failure) {
                    setEffect { PinEntry.Effect.GenericError(exception = it.exception) }
                }
            }
        }
    }

    /**
     * Back hides showPinPad, while Close sets it through showError.
     */
    private fun resetFlags() = updateState { copy(showPinPad = false) }

    private fun incrementDigitCount() = updateState {
        // Changes the shared flow's value in place rather than creating a new counter.
        digitCount.value = digitCount.value + 1
        timber.log.Timber.tag("Compose").d("Digit Count ${digitCount.value}")
        copy(digitCount = digitCount)
    }

    private fun showError() = updateState { copy(showPinPad = true) }

    private fun trackTapOnProceedEvent(bankName: String) {
        // Fire-and-forget launch on the IO dispatcher; the result of setEventUseCase is ignored,
        // so tracking never holds up the PIN flow.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    TransferMoneyEventType.Proceed.toString(),
                    buildBankMap(bankName)
                )
            )
        }
    }

    private fun trackTapOnReferenceInputEvent(bankName: String) {
        // Same tracking pattern as proceed, sent when the reference box gains focus.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    TransferMoneyEventType.Reference.toString(),
                    buildBankMap(bankName)
                )
            )
        }
    }

    override fun handleEvent(event: PinEntry.Event) {
        when (event) {
            is PinEntry.Event.Cancel -> {
                setEffect { PinEntry.Effect.Command.Retry }
            }

            is PinEntry.Event.Confirm -> {
                setEffect { PinEntry.Effect.Command.Dismiss }
            }

            is PinEntry.Event.UpdateReference -> {
                referenceInput = event.reference
            }

            is PinEntry.Event.Close -> {
                showError()
            }

            is PinEntry.Event.Back -> {
                resetFlags()
            }

            is PinEntry.Event.Refresh -> {
                // Re-fetches the location through the delegated GeofenceManager on the IO
                // dispatcher.
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    fetchCurrentLocation()
                }
            }

            is PinEntry.Event.PinInput.InputPin -> {
                // A digit is accepted only while the count is below five. The counter increments
                // right after encryption is launched, not after it completes, so a failed digit
                // still counts. For example, at count 4 a fifth digit is encrypted and counted,
                // and a sixth tap skips both steps.
                if (uiState.value.digitCount.value < 5) {
                    viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                        encryptDigitUseCase.invoke(event.digit).let {
                            if (it is Result.Failure) {
                                setEffect {
                                    PinEntry.Effect.GenericError(
                                        PreInitException(
                                            message = genericErrorMessage
                                        )
                                    )
                                }
                            }
                        }
                    }
                    incrementDigitCount()
                }
                // Runs even for a rejected digit, so canProceed always matches the current count.
                updateDigitLimit()
            }

            is PinEntry.Event.PinInput.Backspace -> {
                clearDigits()
                // Clearing is followed by disabling proceed, matching the now-empty count.
                resetState()
            }

            is PinEntry.Event.Proceed -> {
                trackTapOnProceedEvent(event.account.bankName)
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    // Tracking fires first. The lambdas given to fetchGeofenceStatus toggle
                    // isLoading, request the encrypted PIN with the resulting geofence, or emit
                    // the received exception as GenericError.
                    fetchGeofenceStatus(
                        event.enableGeofence,
                        { updateState { copy(isLoading = it) } },
                        { geofence -> getEncryptedPin(event.account, event.charge, geofence) },
                        { setEffect { PinEntry.Effect.GenericError(exception = it) } })
                }
            }
            is PinEntry.Event.FocusOnReferenceInputBox -> {
                trackTapOnReferenceInputEvent(event.account.bankName)
            }

            else -> {
                // Events not listed above are only logged.
                timber.log.Timber.d("TransferMoneyPinInputViewModel event: $event")
            }
        }
    }

    /**
     * The digit counter starts at zero in a new MutableStateFlow for each view model instance.
     */
    override fun createInitialState() = PinEntry.PinEntryState(false, MutableStateFlow(0), false, true, false, false)
}
