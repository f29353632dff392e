/*
 * A view model for entering a cash-in amount. handleEvent receives each CashInAction, starts
 * analytics tracking on the IO dispatcher, then routes the action to text input, suggested-amount
 * selection or the submit flow. Initialize must come first because it stores the wallet, balance
 * limit and cash-in type that validation and the commission request read later. Typed text and
 * tapped hotkeys both rewrite amountText and the Compose-observed validity and hotkey list. A
 * shared flag records whether the current text came from a hotkey, so later typing can clear the
 * highlight.
 */
package amountinput

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.cashin.usecases.GetCommissionUseCase
import app.cashin.usecases.ValidateCustomerUseCase
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import app.hotkey.HotKey
import app.model.Event
import cashin.params.CommissionParams
import cashin.params.CustomerValidationParams
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import com.prinonia.businessapp.cashin.ui.amount.DataState
import com.prinonia.businessapp.cashin.utils.CashInEventType
import kotlinx.coroutines.launch
import app.result.Result
import ui.base.BaseViewModel

@dagger.hilt.android.lifecycle.HiltViewModel
class AmountInputViewModel @javax.inject.Inject constructor(
    private val getSuggestedAmountsUseCase: GetSuggestedAmountsUseCase,
    private val getCommissionUseCase: GetCommissionUseCase,
    private val validateCustomerUseCase: ValidateCustomerUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<CashInContract.CashInAction, CashInContract.State, CashInContract.CashInEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * These three fields are filled by Initialize. Until then maxAmount is 0.0, so validateAmount
     * rejects every amount.
     */
    private var accountNumber: String = ""
    private var maxAmount: Double = 0.0
    private var cashInType: CashInType = CashInType.CASH_IN

    // Set when a suggested amount fills the input; cleared once the selection is reset
    private var isSuggestedAmountSelected: Boolean = false

    /**
     * This backing state is written only through validateAmount, so validity always reflects the
     * last parsed or selected amount.
     */
    private val _isAmountValid = mutableStateOf(
        value = false,
    )

    /**
     * Reading this through derivedStateOf makes Compose readers recompose whenever _isAmountValid
     * changes.
     */
    val isAmountValid: Boolean by
        derivedStateOf {
            _isAmountValid.value
        }

    /**
     * This is a plain property, not snapshot state, so changing it triggers no recomposition by
     * itself. proceedToNext parses it when the flow continues.
     */
    var amountText: String = ""
        private set

    private val amountItemsState =
        mutableStateOf<List<HotKey>>(
            value = emptyList(),
        )

    val amountItems: List<HotKey> by derivedStateOf {
        amountItemsState.value
    }

    override fun createInitialState() =
        CashInContract.State()

    /**
     * Loads the hotkeys, then marks the data state COMPLETED even if that load failed, because
     * fetchSuggestedAmounts only logs failures.
     */
    private fun initialize() {
        doOnInitialize {
            fetchSuggestedAmounts()
            updateState {
                copy(dataState = DataState.COMPLETED)
            }
        }
    }

    private suspend fun fetchSuggestedAmounts() {
        updateState {
            copy(isLoading = true)
        }

        // The key is always "CASH_IN", whatever cashInType holds.
        when (val result = getSuggestedAmountsUseCase.invoke("CASH_IN")) {
            is Result.Success -> {
                updateState {
                    copy(isLoading = false)
                }

                // The hotkey list is replaced wholesale, so any earlier selection is dropped.
                amountItemsState.value =
                    result.data.map { amount ->
                        HotKey(
                            amount = amount.toInt(),
                        )
                    }
            }

            is Result.Failure -> {
                updateState {
                    copy(isLoading = false)
                }
                timber.log.Timber.e(result.exception)
            }
        }
    }

    private fun proceedToNext() {
        updateState {
            copy(
                isLoading = true,
            )
        }
        // The amount is parsed once, so customer validation and the commission request use the
        // same value.
        val amount = amountText.toDouble()
        viewModelScope.launch {
            val result =
                validateCustomerUseCase.invoke(
                    CustomerValidationParams(
                        customerWallet = accountNumber,
                        amount = amount,
                        cashInType = cashInType,
                    ),
                )
            // On success isLoading stays true, and fetchCommission clears it after its own
            // request.
            when (result) {
                is Result.Success -> {
                    fetchCommission(amount)
                }

                is Result.Failure -> {
                    updateState {
                        copy(
                            isLoading = false,
                        )
                    }
                    setEffect {
                        CashInContract.CashInEffect.GenericError(result.exception)
                    }
                }
            }
        }
    }

    private suspend fun fetchCommission(amount: Double) {
        // CASH_IN maps to "CashIn", and every other type maps to "CashInViaQr".
        val service = if (cashInType == CashInType.CASH_IN) "CashIn" else "CashInViaQr"
        val result = getCommissionUseCase.invoke(
            params = CommissionParams(amount = amount, serviceName = service, cashInType = cashInType),
        )

        // Loading is cleared before branching, so both the success and failure paths end it.
        updateState {
            copy(
                isLoading = false,
            )
        }

        when (result) {
            is Result.Success -> {
                setEffect {
                    CashInContract.CashInEffect.ToPinStep.ToPinInput(amount = amount, commission = result.data.amount)
                }
            }

            is Result.Failure -> {
                setEffect {
                    CashInContract.CashInEffect.GenericError(result.exception)
                }
            }
        }
    }

    /**
     * Unchanged text is ignored. Text that fails to parse, such as "" or "12a", resets amountText
     * to "" and marks the amount invalid. Text that parses, such as "0", still fails validation
     * because the amount must be above zero.
     */
    private fun onAmountTextChanged(text: String) {
        try {
            if (amountText != text) {
                amountText = text
                val amount = text.toDouble()
                validateAmount(amount)
                refreshSuggestedAmounts()
            }
        } catch (_: Exception) {
            amountText = ""
            validateAmount(0.0)
            refreshSuggestedAmounts()
        }
    }

    /**
     * Selecting a hotkey highlights matching items and sets the flag, so the next typed change
     * clears the highlight.
     */
    private fun onSuggestedAmountSelected(amount: Int) {
        try {
            amountText = amount.toString()
            validateAmount(amount.toDouble())
            markSelectedAmount(amount)
            isSuggestedAmountSelected = true
        } catch (exception: Exception) {
            amountText = ""
            validateAmount(0.0)
            markSelectedAmount(0)
            isSuggestedAmountSelected = false
            timber.log.Timber.e(exception)
        }
    }

    private fun markSelectedAmount(amount: Int) {
        amountItemsState.value =
            amountItemsState.value.map {
                // Each item is compared, so every hotkey with an equal amount is selected. Passing
                // 0 clears all highlights unless some hotkey holds 0.
                it.copy(selected = it.amount == amount)
            }
    }

    private fun validateAmount(amount: Double) {
        // The valid range is (0, maxAmount]. With maxAmount 1000, 1000 is valid, while 0 and
        // 1000.5 are not.
        _isAmountValid.value = amount > 0.0 && amount <= maxAmount
    }

    private fun refreshSuggestedAmounts() {
        // The list is rebuilt only when a hotkey was selected, not on every keystroke.
        if (isSuggestedAmountSelected) {
            amountItemsState.value =
                amountItemsState.value.map { item ->
                    item.copy(selected = false)
                }
            isSuggestedAmountSelected = false
        }
    }

    override fun handleEvent(event: CashInContract.CashInAction) {
        // Tracking runs in its own coroutine and is not awaited, so the action is handled without
        // waiting for the event to be recorded.
        trackEvents(event)

        when (event) {
            is CashInContract.CashInAction.Initialize -> {
                accountNumber = event.customerWallet
                maxAmount = event.availableBalance
                cashInType = event.cashInType
                initialize()
            }
            is CashInContract.CashInAction.SubmitAmount -> {
                // SubmitAmount only emits ToPinLoading. The validation and commission requests run
                // when RetryFlow calls proceedToNext.
                setEffect {
                    CashInContract.CashInEffect.ToPinStep.ToPinLoading
                }
            }
            is CashInContract.CashInAction.CancelFlow -> {
                setEffect {
                    CashInContract.CashInEffect.ToPinStep.ToPinDone
                }
            }
            is CashInContract.CashInAction.InputAmount -> {
                onAmountTextChanged(text = event.amount)
            }
            is CashInContract.CashInAction.SelectAmount -> {
                onSuggestedAmountSelected(amount = event.amount)
            }
            is CashInContract.CashInAction.RetryFlow -> {
                proceedToNext()
            }
        }
    }

    private fun trackEvents(event: CashInContract.CashInAction) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Four actions are recorded. Initialize and InputAmount fall to the else branch and
            // are only logged at info level.
            when (event) {
                is CashInContract.CashInAction.SubmitAmount -> {
                    setEventUseCase
                        .invoke(Event(CashInEventType.NavigateBack.toString()))
                }
                is CashInContract.CashInAction.CancelFlow -> {
                    setEventUseCase
                        .invoke(Event(CashInEventType.OpenDrawer.toString()))
                }
                is CashInContract.CashInAction.SelectAmount -> {
                    setEventUseCase.invoke(
                        Event(
                            CashInEventType.SuggestedAmount.toString(),
                            buildMap {
                                // The tapped amount is sent as a string attribute under
                                // "suggested_amount".
                                this["suggested_amount"] = event.amount.toString()
                            },
                        ),
                    )
                }

                is CashInContract.CashInAction.RetryFlow -> {
                    setEventUseCase
                        .invoke(Event(CashInEventType.Proceed.toString()))
                }
                else -> {
                    timber.log.Timber.i("$event is not required to track")
                }
            }
        }
    }
}
