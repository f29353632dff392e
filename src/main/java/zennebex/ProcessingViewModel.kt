/*
 * Runs a cash-in transfer once, when the view model is created, from arguments saved in the
 * SavedStateHandle. The user, balance and geofence arrive as JSON, and the amount, PIN nonce and
 * encrypted PIN arrive as plain strings. Together they form a ZenneBexParam for ZenneBexUseCase.
 * The outcome is reported only through one-shot effects: success leads to the success screen,
 * failure leads back to PIN input, and unreadable arguments lead to ShowError. Incoming events are
 * ignored, and the state stays ProcessingDismissed.
 */
package zennebex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.zennebex.ZenneBexParam
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.error2.NavigationArgsException
import app.model.Balance
import app.model.Geofence
import app.model.User2
import app.qualifiers.GenericErrorMessage
import app.result.Result
import b2b.transfer.ZenneBexUseCase
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel
import kotlinx.coroutines.launch

@HiltViewModel
class ProcessingViewModel @Inject constructor(
    private val transferUseCase: ZenneBexUseCase,
    @GenericErrorMessage private val errorMessage: String,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<
        ProcessingContract.ProcessingLoading,
        ProcessingContract.ProcessingDismissed,
        ProcessingContract.ProcessingEffect,>(dispatcherProvider.mainDispatcher()) {
    /**
     * Set in init before callZenneBex runs and read only inside it, so it is never read
     * unassigned.
     */
    private lateinit var user: User2
    /**
     * No code in this class changes this state later.
     */
    override fun createInitialState(): ProcessingContract.ProcessingDismissed { return ProcessingContract.ProcessingDismissed }
    /**
     * Events are not acted on; each is only passed to Timber.i.
     */
    override fun handleEvent(event: ProcessingContract.ProcessingLoading) { Timber.i("$event is not required to handle") }
    init {
        // Every navigation argument is required; a missing or unreadable one ends in an error effect
        try {
            user = GsonHelper.fromJson(savedStateHandle.get<String>("USER")!!, User2::class.java)!!
            val balance = GsonHelper.fromJson(savedStateHandle.get<String>("BALANCE")!!, Balance::class.java)!!
            val geofence = GsonHelper.fromJson(savedStateHandle.get<String>("GEO_FENCE")!!, Geofence::class.java)!!
            val inputAmount = savedStateHandle.get<String>("INPUT_AMOUNT")!!
            val pinNonce = savedStateHandle.get<String>("PIN_NONCE")!!
            val encryptedPin = savedStateHandle.get<String>("ENCRYPTED_PIN")!!
            callZenneBex(balance, inputAmount, pinNonce, encryptedPin, geofence)
        } catch (e: Exception) {
            setEffect {
                ProcessingContract.ProcessingEffect.ShowError(
                    NavigationArgsException(desc = errorMessage, message = errorMessage)
                )
            }
        }
    }

    private fun callZenneBex(
        balance: Balance?,
        inputAmount: String,
        pinNonce: String,
        encryptedPin: String,
        geofence: Geofence?
    ) {
        // The transfer runs in viewModelScope, so its coroutine is cancelled if the view model is
        // cleared before the use case returns.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val zenneBexParam = ZenneBexParam(
                user = user,
                balance = balance,
                inputAmount = inputAmount,
                pinNonce = pinNonce,
                encryptedPin = encryptedPin,
                geofence = geofence
            )
            // Both outcomes carry data. A success's data goes to the success screen together with
            // the user, and a failure's data is handed back to PIN input.
            val result = transferUseCase(zenneBexParam)
            when (result) {
                is Result.Success -> {
                    setEffect { ProcessingContract.ProcessingEffect.NavigateRequest.ToSuccess(user, result.data) }
                }
                is Result.Failure -> {
                    setEffect { ProcessingContract.ProcessingEffect.NavigateRequest.ToPinInput(result.data) }
                }
            }

        }
    }

}
