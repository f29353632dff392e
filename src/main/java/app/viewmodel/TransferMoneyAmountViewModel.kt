/*
 * Runs the amount step of a money transfer. It keeps the amount that was typed or picked from a
 * suggested-amount chip, and allows proceeding only when that amount is positive and no larger
 * than maxAmount. On Proceed it requests the transfer charge and emits either a PIN-input
 * navigation effect or an error effect. Typed input goes through mAmountInput and chip taps
 * through mAmountSelect; both feed mAmountChanged and keep chip selection in step through the
 * suggestedAmountClicked flag. Call updateMaxAmount before input arrives, because maxAmount starts
 * at 0.00 and no amount passes until then.
 */
package app.viewmodel

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.cashmanagement.usecases.GetTransferMoneyChargeUseCase
import app.common.DispatcherProvider
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import app.hotkey.HotKey
import app.model.Event
import bank.payment.TransferMoneyCharge
import com.prinonia.businessapp.cashmanagement.ui.transfermoney.amount.DataState
import com.prinonia.businessapp.cashmanagement.util.TransferMoneyEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.result.Result
import ui.base.BaseViewModel

@HiltViewModel
class TransferMoneyAmountViewModel @Inject constructor(
    private val getSuggestedAmountsUseCase: GetSuggestedAmountsUseCase,
    private val getTransferMoneyChargeUseCase: GetTransferMoneyChargeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<AmountScreenState.AmountEvent, AmountScreenState.AmountUiState, AmountScreenState.AmountEffect>(
    dispatcher = dispatcherProvider.mainDispatcher(),
) {
    /**
     * Only this class writes this Compose state; the public isProceedEnabled reads it through
     * derivedStateOf, so the UI recomposes when it changes.
     */
    private var _proceedEnabled by mutableStateOf(false)
    val isProceedEnabled by derivedStateOf { _proceedEnabled }

    private var _suggestedAmounts by mutableStateOf(listOf<HotKey>())
    val suggestedAmounts by derivedStateOf { _suggestedAmounts }

    var amountInput: String = ""
        private set
    /**
     * Upper bound used by mAmountChanged. It is publicly settable here and through
     * updateMaxAmount.
     */
    var maxAmount: Double = 0.00

    /**
     * Set when a chip supplies the amount, so that the next different typed input deselects the
     * chips once rather than remapping the list on every keystroke.
     */
    private var suggestedAmountClicked = false

    private fun itemsParams(bankName: String): Map<String, String> =
        buildMap {
            this["bank"] = bankName
        }

    private fun clearSelectedSuggestedAmountChip() {
        if (suggestedAmountClicked) {
            _suggestedAmounts = _suggestedAmounts.map {
                it.copy(selected = false)
            }
            suggestedAmountClicked = false
        }
    }

    private fun mAmountInput(input: String) {
        try {
            if (amountInput != input) {
                amountInput = input
                mAmountChanged(input.toDouble())
                clearSelectedSuggestedAmountChip()
            }
        } catch (e: Exception) {
            amountInput = ""
            mAmountChanged(0.0)
            clearSelectedSuggestedAmountChip()
        }
    }

    /**
     * Marks only the chips whose amount equals the argument. Passing 0, as mAmountSelect's
     * fallback does, deselects every chip that is not worth 0.
     */
    private fun updateSelectedSuggestedAmountChip(amount: Int) {
        _suggestedAmounts = _suggestedAmounts.map {
            val isSelected = it.amount == amount
            it.copy(selected = isSelected)
        }
    }

    /**
     * Example: with maxAmount 500.0, an amount of 500.0 enables proceeding, while 500.01 or 0.0
     * disables it.
     */
    private fun mAmountChanged(amount: Double) {
        _proceedEnabled = amount <= maxAmount && amount > 0.0
    }


    private fun trackTapOnAmountInputEvent(account: String) {
        // Analytics events are posted on the IO dispatcher so the caller does not wait for them.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    TransferMoneyEventType.Amount.toString(),
                    data = itemsParams(account),
                )
            )
        }
    }

    private fun trackTapOnProceedEvent(account: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    TransferMoneyEventType.Proceed.toString(),
                    data = itemsParams(account),
                )
            )
        }
    }

    override fun createInitialState(): AmountScreenState.AmountUiState {
        return AmountScreenState.AmountUiState()
    }

    /**
     * doOnInitialize comes from BaseViewModel. Inside it, the suggested amounts are fetched before
     * dataState is set to COMPLETED.
     */
    private fun initialize() {
        doOnInitialize {
            fetchSuggestedAmounts()
            updateState { copy(dataState = DataState.COMPLETED) }
        }
    }

    /**
     * On success, each returned value is converted with toInt and wrapped in a HotKey, replacing
     * the chip list. On failure the list is left as it was and the exception is only logged.
     * isLoading is cleared in both branches.
     */
    private suspend fun fetchSuggestedAmounts() {
        val suggestedAmounts =
            getSuggestedAmountsUseCase("TRANSFER_MONEY")
        when (suggestedAmounts) {
            is Result.Success -> {
                updateState { copy(isLoading = false) }
                _suggestedAmounts = suggestedAmounts.data.map { HotKey(it.toInt()) }
            }

            is Result.Failure -> {
                updateState { copy(isLoading = false) }
                timber.log.Timber.e(
                    "Suggested amount error: ${
                        suggestedAmounts.exception
                    }"
                )
            }
        }
    }

    fun updateMaxAmount(amount: Double) {
        maxAmount = amount
    }

    override fun handleEvent(event: AmountScreenState.AmountEvent) {
        when (event) {
            is AmountScreenState.AmountEvent.SelectAmount -> {
                mAmountSelect(event.amount)
            }

            is AmountScreenState.AmountEvent.InputAmount -> {
                mAmountInput(event.amount)
            }

            is AmountScreenState.AmountEvent.Proceed -> {
                // isLoading is raised before the charge request and lowered once it returns,
                // whatever the result.
                updateState { copy(isLoading = true) }
                trackTapOnProceedEvent(event.account.bankName)
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    val transferMoneyCharge =
                        getTransferMoneyChargeUseCase(
                            TransferMoneyCharge(
                                account = event.account,
                                amount = if (amountInput.isNotEmpty()) amountInput.toDouble() else 0.0
                            )
                        )
                    updateState { copy(isLoading = false) }
                    when (transferMoneyCharge) {
                        is Result.Success -> {
                            setEffect {
                                AmountScreenState.AmountEffect.NavigationEffect.ToPinInput(
                                    event.account,
                                    transferMoneyCharge.data
                                )
                            }
                        }

                        is Result.Failure -> {
                            setEffect { AmountScreenState.AmountEffect.GenericError(transferMoneyCharge.exception) }
                        }
                    }
                }
            }

            // ClearAmount re-runs initialize. It does not reset amountInput or the proceed flag
            // itself.
            AmountScreenState.AmountEvent.ClearAmount -> {
                initialize()
            }

            is AmountScreenState.AmountEvent.DismissAmount -> {
                setEffect { AmountScreenState.AmountEffect.NavigationEffect.NavigateHome }
            }

            is AmountScreenState.AmountEvent.FocusOnAmountInputBox -> {
                trackTapOnAmountInputEvent(event.account.bankName)
            }

            is AmountScreenState.AmountEvent.ContinueAmount -> {
                setEffect { AmountScreenState.AmountEffect.NavigationEffect.NavigateBack }
            }
        }
    }

    /**
     * A tap on chip 200 sets amountInput to "200", validates 200.0 against maxAmount, selects that
     * chip and raises the flag, so later typing clears the selection.
     */
    private fun mAmountSelect(amount: Int) {
        try {
            amountInput = amount.toString()
            mAmountChanged(amount.toDouble())
            updateSelectedSuggestedAmountChip(amount)
            suggestedAmountClicked = true
        } catch (_: Exception) {
            amountInput = ""
            mAmountChanged(0.0)
            updateSelectedSuggestedAmountChip(0)
            suggestedAmountClicked = false
        }
    }
}
