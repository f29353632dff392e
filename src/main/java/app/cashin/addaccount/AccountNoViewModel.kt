/*
 * Backs the add-account screen where a bank account number is typed. View actions come into
 * handleEvent, which either emits one-off navigation effects, flips the enableNext flag in UI
 * state, or logs analytics. The typed number lives in a Compose state field so the text box
 * recomposes directly, while its validity is mirrored into UI state.
 */
package app.cashin.addaccount

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.cashin.addaccount.AddAccountContract.State as UiState
import app.cashin.addaccount.AddAccountContract.ViewAction
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.cashmanagement.util.LinkAccountEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
internal class AccountNoViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ViewAction, UiState, AddAccountContract.Event>(dispatcherProvider.mainDispatcher()) {

    /**
     * Kept exactly as typed, spaces included; it is trimmed only when checked against the pattern
     * and when handed to the account info screen.
     */
    var accountNumber: String by mutableStateOf("")
    val maxAccountNumberLength = 16
    private val minAccountNumberLength = 10
    /**
     * Built from the two limits, so it accepts 10 to 16 ASCII digits and nothing else. Used with
     * matches, it must cover the whole trimmed input: "1234567890" passes, while "123456789" or
     * "12345 67890" fail.
     */
    private val accountNumberPattern = """[0-9]{$minAccountNumberLength,$maxAccountNumberLength}""".toRegex()

    override fun handleEvent(event: ViewAction) {
        if (event is AddAccountContract.ViewAction.ScreenLoadedAction) {
            setEffect { AddAccountContract.Event.NavigationEvent.NavigateBackEvent }
        } else if (event is AddAccountContract.ViewAction.ClickNextAction) {
            setEffect { AddAccountContract.Event.NavigationEvent.NavigateToNextEvent }
        } else if (event is AddAccountContract.ViewAction.ShowTermsAndConditions) {
            trackEvent(LinkAccountEventType.TnC.toString(), event.bank.name)
            setEffect { AddAccountContract.Event.NavigationEvent.ToTermsAndConditions(event.bank) }
        } else if (event is AddAccountContract.ViewAction.ChangeNumber) {
            accountNumber = event.number
            // State is only updated when validity flips, so typing a 12th digit into an already
            // valid number leaves enableNext alone and emits no new state.
            if (event.number.trim().matches(accountNumberPattern) && !uiState.value.enableNext) {
                updateState { copy(enableNext = true) }
            } else if (!event.number.trim().matches(accountNumberPattern) && uiState.value.enableNext) {
                updateState { copy(enableNext = false) }
            }
        } else if (event is AddAccountContract.ViewAction.AddAccountInfo) {
            trackEvent(LinkAccountEventType.Proceed.toString(), event.bank.name)
            setEffect { AddAccountContract.Event.NavigationEvent.ToAccountInfo(event.bank, accountNumber.trim()) }
        } else if (event is AddAccountContract.ViewAction.FocusOnAccountInputBox) {
            trackEvent(LinkAccountEventType.AccountNumber.toString(), event.bankName)
        }
    }

    //region trackEvents
    private fun trackEvent(action: String, bankName: String) {
        // Fire-and-forget on the IO dispatcher in the view model scope, so logging never blocks
        // event handling and is cancelled if the view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val eventParam = buildMap {
                put("bank", bankName)
            }
            setEventUseCase(Event(action, eventParam))
        }
    }
    //endregion

    override fun createInitialState() = UiState(false)
}
