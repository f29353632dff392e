package selnenix

import androidx.lifecycle.SavedStateHandle
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.error2.NavigationArgsException
import app.model.Balance
import app.model.Geofence
import app.model.User2
import app.qualifiers.GenericErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel

/**
 * Tap-and-hold step of the B2B transfer: reads the route's arguments (user, balance, amount, PIN
 * nonce, encrypted PIN, geofence), shows the balance left after the transfer, and on a completed hold
 * hands the same arguments on to processing. Absent from the tree; written from [SelneNixScreen] and
 * the transfer graph (b2b.transfer.ui.ZenneBexNavGraphKt).
 */
@HiltViewModel
class SelneNixViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<SelneNixContract.Event, SelneNixContract.State, SelneNixContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * Set only in init. Left unset when an argument is missing or unreadable.
     */
    private lateinit var balance: Balance
    private lateinit var inputAmount: String
    private lateinit var pinNonce: String
    private lateinit var encryptedPin: String
    private lateinit var geofence: Geofence

    init {
        try {
            // An absent key or an unparsable value throws here and lands in the catch below.
            // Fields set before the failure keep their values.
            val user = GsonHelper.fromJson(savedStateHandle.get<String>("USER")!!, User2::class.java)!!
            balance = GsonHelper.fromJson(savedStateHandle.get<String>("BALANCE")!!, Balance::class.java)!!
            geofence = GsonHelper.fromJson(savedStateHandle.get<String>("GEO_FENCE")!!, Geofence::class.java)!!
            inputAmount = savedStateHandle.get<String>("INPUT_AMOUNT")!!
            pinNonce = savedStateHandle.get<String>("PIN_NONCE")!!
            encryptedPin = savedStateHandle.get<String>("ENCRYPTED_PIN")!!
            // A non-numeric amount throws NumberFormatException, which is caught below as well.
            val amount = inputAmount.toDouble()
            updateState {
                // Available 1000.0 and amount 250 give 750.0. An amount above the balance gives a
                // negative value, shown as it is.
                copy(userValue = user, inputAmountValue = amount, newBalanceValue = balance.availableBalance - amount)
            }
        } catch (e: Exception) {
            // Every argument failure becomes one generic error with the injected message, and the
            // state keeps its defaults.
            setEffect {
                SelneNixContract.Effect.GenericError(NavigationArgsException(message = errorMessage))
            }
        }
    }

    override fun createInitialState(): SelneNixContract.State = SelneNixContract.State()

    override fun handleEvent(event: SelneNixContract.Event) {
        when (event) {
            is SelneNixContract.Event.Close -> setEffect { SelneNixContract.Effect.Step.Idle }
            is SelneNixContract.Event.SelneNix -> setEffect {
                // The user comes from state and everything else from the route fields, unchanged.
                SelneNixContract.Effect.Step.Processing(
                    uiState.value.userValue, balance, inputAmount, pinNonce, encryptedPin, geofence
                )
            }
        }
    }
}
