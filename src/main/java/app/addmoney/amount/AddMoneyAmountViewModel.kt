/*
 * Backs the add-money amount screen: actions arrive in handleEvent and are turned into state
 * updates and one-shot effects through BaseViewModel. The amount is kept as text, and both hotkey
 * picks and typed input parse it and compare it with minAmount to drive proceedEnabled, while also
 * updating which suggested hotkey is marked selected. On Next it requests a charge for the chosen
 * account and amount, then emits either a navigation or an error effect. Analytics events are sent
 * on the IO dispatcher without being awaited, and until setMinAmount is called minAmount is 0.0.
 */
package app.addmoney.amount

import app.model.Event
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import app.cashmanagement.usecases.GetAddMoneyChargeUseCase
import bank.payment.AddMoneyCharge
import com.prinonia.businessapp.cashmanagement.ui.addmoney.amount.DataState
import com.prinonia.businessapp.cashmanagement.util.AddMoneyEventType
import app.common.DispatcherProvider
import app.hotkey.HotKey
import kotlinx.coroutines.launch
import app.result.Result
import timber.log.Timber as b_2
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase

@dagger.hilt.android.lifecycle.HiltViewModel
class AddMoneyAmountViewModel @javax.inject.Inject
constructor(
    private val getSuggestedAmountsUseCase: GetSuggestedAmountsUseCase,
    private val getAddMoneyChargeUseCase: GetAddMoneyChargeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<AddMoneyContract.Action, AddMoneyContract.State, AddMoneyContract.Effect>(dispatcherProvider.mainDispatcher()) {

    private var minAmount: Double = 0.0

    // Set to true only by a hotkey pick, so clearSelection unmarks the hotkeys just once, on the
    // first differing typed text after that pick.
    private var amountChangedPending = false
    var amountText: String = ""  // current amount input
        private set

    private val loading = mutableStateOf(false)
    // Mirrors loading, which updateValidity sets from amount >= minAmount; with minAmount 100.0,
    // the text "150" gives true and "50" gives false.
    private val _proceedEnabled: State<Boolean> = derivedStateOf { getLoading() }


    private val amountItems = mutableStateOf(emptyList<HotKey>())
    // Wrapping amountItems in derivedStateOf makes Compose readers of suggestedAmounts recompose
    // whenever setAmountItems replaces the list.
    private val _suggestedAmounts: State<List<HotKey>> =
        derivedStateOf { getAmountItems() }

    override fun createInitialState(): AddMoneyContract.State {
        return AddMoneyContract.State()
    }

    // Only the Back action calls this here, and the fetch runs inside doOnInitialize.
    private fun initialize() {
        doOnInitialize {
            fetchSuggestedAmounts()
        }
    }

    override fun handleEvent(event: AddMoneyContract.Action) {
        when (event) {
            is AddMoneyContract.Action.Confirm -> {
                setEffect { AddMoneyContract.Effect.Navigation.Dismiss }
            }

            is AddMoneyContract.Action.Retry -> setEffect { AddMoneyContract.Effect.Navigation.Close }
            is AddMoneyContract.Action.SelectAmount -> {
                // User picked one of the suggestion hotkeys
                setAmountFromInt(event.amount)
            }

            is AddMoneyContract.Action.InputAmount -> {
                // User edited the manual amount input as a string
                setAmountFromText(event.amount)
            }

            is AddMoneyContract.Action.Next -> {
                updateState {
                    copy(isLoading = true)
                }
                trackTapOnProceedEvent(event.account.bankName)
                // amountText is read when the coroutine runs, not when the action arrives.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    // Empty text sends 0.00; any other text parses, because both setters reset
                    // amountText to "" whenever parsing fails.
                    val amount =
                        if (amountText.isEmpty()) {
                            //Case: No amount entered
                            0.00
                        } else {
                            //Case: amount entered
                            amountText.toDouble()
                        }
                    val chargeResult = getAddMoneyChargeUseCase(
                        AddMoneyCharge(event.account, amount)
                    )

                    // isLoading is cleared before branching, so it is reset for every result kind,
                    // including the ignored ones.
                    updateState {
                        copy(isLoading = false)
                    }
                    when (chargeResult) {
                        is Result.Success -> {
                            setEffect {
                                AddMoneyContract.Effect.Navigation.ToReference(
                                    event.account,
                                    chargeResult.data
                                )
                            }
                        }

                        is Result.Failure -> {
                            setEffect {
                                AddMoneyContract.Effect.GenericError(chargeResult.error)
                            }
                        }

                        else -> Unit
                    }
                }
            }

            is AddMoneyContract.Action.FocusOnAmountInputBox -> {
                trackTapOnAmountInputEvent(event.account.bankName)
            }

            is AddMoneyContract.Action.Back -> {
                initialize()
            }
        }
    }

    fun setMinAmount(amount: Double) {
        minAmount = amount
    }

    val proceedEnabled: Boolean get() = _proceedEnabled.value
    val suggestedAmounts get() = _suggestedAmounts.value
    private fun getAmountItems(): List<HotKey> = amountItems.value

    // With hotkeys 100, 500 and 1000, picking 500 marks only 500; every other item becomes
    // unselected.
    private fun markSelectedAmount(amountValue: Int) {
        setAmountItems(getAmountItems().map {
            it.copy(selected = it.amount == amountValue)
        })
    }

    private fun clearSelection() {
        // Does nothing unless the last change came from a hotkey, so ordinary typing never
        // rewrites the list.
        if (amountChangedPending) {
            setAmountItems(getAmountItems().map { it.copy(selected = false) })
            amountChangedPending = false
        }
    }

    // Sets the text, the validity, the hotkey mark and the pending flag together, so the next
    // differing typed value clears this mark.
    private fun setAmountFromInt(amount: Int) {
        try {
            amountText = amount.toString()
            updateValidity(amountText.toDouble())
            markSelectedAmount(amount)
            amountChangedPending = true
        } catch (e: Exception) {
            amountText = ""
            updateValidity(0.0)
            // Passing 0 unselects every hotkey unless one has the amount 0.
            markSelectedAmount(amountValue = 0)
            amountChangedPending = false
        }
    }

    private fun setAmountFromText(text: String) {
        try {
            // Equal text is ignored, so after picking 500 an input echo of "500" keeps the hotkey
            // selected and skips revalidation.
            if (amountText != text) {
                amountText = text
                updateValidity(amountText.toDouble())
                clearSelection()
            }
        } catch (e: Exception) {
            amountText = ""
            updateValidity(0.0)
            clearSelection()
        }

    }

    private suspend fun fetchSuggestedAmounts() {
        // Both outcomes set isLoading false and COMPLETED, so the screen leaves its loading state
        // even when suggestions fail.
        when (val result = getSuggestedAmountsUseCase("ADD_MONEY")) {
            is Result.Success -> {
                updateState {
                    copy(
                        isLoading = false,
                        dataState = DataState.COMPLETED
                    )
                }
                // Each suggested amount becomes a HotKey whose other fields keep their defaults,
                // replacing any earlier selection marks.
                setAmountItems(result.data.map {
                    HotKey(amount = it)
                })
            }

            is Result.Failure -> {
                updateState {
                    copy(
                        isLoading = false,
                        dataState = DataState.COMPLETED
                    )
                }
                // On failure amountItems is left unchanged and the error is only logged.
                b_2.e("Suggested amount error: ${result.error}")
            }

            else -> Unit
        }
    }

    private fun trackTapOnProceedEvent(bankName: String) {
        // Fire-and-forget: the Next flow does not wait for this event to be stored.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    type = AddMoneyEventType.Proceed.toString(),
                    data = buildBankParams(bankName),
                )
            )
        }
    }

    private fun trackTapOnAmountInputEvent(bankName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    type = AddMoneyEventType.Amount.toString(),
                    data = buildBankParams(bankName),
                )
            )
        }
    }

    // Both tracking methods send this single "bank" entry as the event data.
    private fun buildBankParams(bankName: String): Map<String, String> = buildMap<String, String> {
        put("bank", bankName)
    }

    private fun updateValidity(amount: Double) {
        // The comparison is inclusive, so an amount exactly equal to minAmount enables proceeding.
        setLoading(amount >= minAmount)
    }

    private fun getLoading() = loading.value
    private fun setLoading(isEnable: Boolean) {
        loading.value = isEnable
    }

    private fun setAmountItems(items: List<HotKey>) {
        amountItems.value = items
    }

}
