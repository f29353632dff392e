/*
 * ViewModel for an amount-entry screen. At construction it reads the user, label, request type and
 * event type from saved state, then loads suggested amounts, and it turns screen actions into
 * state changes and navigation effects. Typed text and tapped suggestions both write amountText
 * and a Compose-observable validity flag. A tapped suggestion is marked selected and arms
 * pendingSuggestionRefresh, so the next differing manual edit clears that highlight. Every action
 * first goes to trackEvent for analytics and then to handleEvent for a reaction, and a failure
 * reading the arguments replaces loading with a generic error effect.
 */
package amountinput2

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.b2b.request.ui.amount.DataState
import com.prinonia.businessapp.b2b.request.utils.GarteNexEventType
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.error2.NavigationArgsException
import app.hotkey.HotKey
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Event
import app.model.User2
import app.qualifiers.GenericErrorMessage
import app.result.Result
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import viewmodel.AssistedModule

@AssistedModule
class AmountInputViewModel @Inject constructor(
    private val getSuggestedAmountsUseCase: GetSuggestedAmountsUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<PinInput.AmountAction, PinInput.ScreenState, PinInput.Effect>(
    dispatcher = dispatcherProvider.mainDispatcher()
) {

    /**
     * Holds either "" or the last text that parsed as a Double (or a suggestion's integer text),
     * because a failed parse resets it to "".
     */
    var amountText: String = ""
        private set

    /**
     * Backing state for isAmountValid; it is true only when the last accepted amount parsed to a
     * value above zero.
     */
    private val amountValidState = mutableStateOf(false)

    val isAmountValid: Boolean
        get() = amountValidDerived

    /**
     * Reading through derivedStateOf registers a snapshot dependency, so composables that read
     * isAmountValid recompose when the flag changes.
     */
    private val amountValidDerived by derivedStateOf { amountValidState.value }

    private val suggestedAmountsState = mutableStateOf<List<HotKey>>(emptyList())

    val suggestedAmounts: List<HotKey>
        get() = suggestedAmountItems

    private val suggestedAmountItems by derivedStateOf { suggestedAmountsState.value }

    /**
     * Set only by a suggestion tap, so ordinary typing skips rebuilding the list on each
     * keystroke.
     */
    private var pendingSuggestionRefresh = false

    /**
     * Both lateinit fields are assigned in init, and reading them before that (in Confirm or in
     * any tracked action) throws.
     */
    private lateinit var requestType: String
    private lateinit var eventType: String

    /**
     * Zero and negatives count as invalid: 0.5 gives true, 0 and -3 give false.
     */
    private fun updateAmountValidity(amount: Double) {
        setAmountValid(amount > 0.0)
    }

    private fun onAmountTextChanged(value: String) {
        try {
            if (value != amountText) {
                amountText = value
                updateAmountValidity(value.toDouble())
                // Deselect any highlighted suggestion when user edits manually
                resetSuggestedSelection()
            }
        } catch (e: Exception) {
            amountText = ""
            updateAmountValidity(0.0)
            resetSuggestedSelection()
        }
    }

    /**
     * Example: tapping 500 sets amountText to "500", validity to true and the 500 entry to
     * selected. The catch resets everything if any step throws.
     */
    private fun onSuggestedAmountClicked(amount: Int) {
        try {
            amountText = amount.toString()
            updateAmountValidity(amount.toDouble())
            updateSuggestionSelection(amount)
            pendingSuggestionRefresh = true
        } catch (e: Exception) {
            amountText = ""
            updateAmountValidity(0.0)
            updateSuggestionSelection(0)
            pendingSuggestionRefresh = false
        }
    }

    /**
     * Copies every HotKey into a new list, so the state holder receives a new value. Every entry
     * whose amount equals the argument becomes selected, so duplicates are all selected, and all
     * other entries are deselected.
     */
    private fun updateSuggestionSelection(amount: Int) {
        val updated = readSuggestedAmounts().map {
            it.copy(selected = it.amount == amount)
        }
        setSuggestedAmounts(updated)
    }

    private fun setSuggestedAmounts(amounts: List<HotKey>) {
        suggestedAmountsState.value = amounts
    }

    private fun readSuggestedAmounts(): List<HotKey> = suggestedAmountsState.value

    private fun setAmountValid(isValid: Boolean) {
        amountValidState.value = isValid
    }

    /**
     * A no-op unless a suggestion tap armed the flag. It clears all selections once and then
     * disarms.
     */
    private fun resetSuggestedSelection() {
        if (pendingSuggestionRefresh) {
            val reset = readSuggestedAmounts().map { item ->
                item.copy(selected = false)
            }
            setSuggestedAmounts(reset)
            pendingSuggestionRefresh = false
        }
    }

    /**
     * Runs on the IO dispatcher, so handleEvent does not wait for it. Each tracked action sends
     * one event carrying a single requestType param taken from eventType: Back sends AmountInput,
     * Clear sends OpenDrawer, Confirm sends Proceed and Submit sends NavigateBack.
     */
    private fun trackEvent(event: PinInput.AmountAction) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is PinInput.AmountAction.Back -> {
                    val eventParam = mutableMapOf<String, String>().apply {
                        put("requestType", eventType)
                    }


                    setEventUseCase.invoke(
                        Event(
                            GarteNexEventType.AmountInput.toString(), eventParam.toMap()
                        )
                    )
                }

                is PinInput.AmountAction.Clear -> {
                    val eventParam = mutableMapOf<String, String>().apply {
                        put("requestType", eventType)
                    }


                    setEventUseCase.invoke(
                        Event(
                            GarteNexEventType.OpenDrawer.toString(), eventParam.toMap()
                        )
                    )
                }

                is PinInput.AmountAction.Confirm -> {
                    val eventParam = mutableMapOf<String, String>().apply {
                        put("requestType", eventType)
                    }


                    setEventUseCase.invoke(
                        Event(
                            GarteNexEventType.Proceed.toString(), eventParam.toMap()
                        )
                    )
                }


                is PinInput.AmountAction.Submit -> {
                    val eventParam = mutableMapOf<String, String>().apply {
                        put("requestType", eventType)
                    }


                    setEventUseCase.invoke(
                        Event(
                            GarteNexEventType.NavigateBack.toString(), eventParam.toMap()
                        )
                    )
                }


                else -> Logger.i("$event is not required to track")
            }
        }
    }

    /**
     * Runs on the main dispatcher with the fixed key "B2B_REQUEST". Both outcomes clear isLoading
     * and set COMPLETED, so the screen leaves loading either way. Success replaces the list with
     * one HotKey per returned item, while failure keeps the current list (empty at start) and only
     * logs.
     */
    private fun fetchSuggestedAmounts() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            when (val result = getSuggestedAmountsUseCase("B2B_REQUEST")) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            dataState = DataState.COMPLETED
                        )
                    }
                    setSuggestedAmounts(result.data.map(::HotKey))

                }

                is Result.Failure -> {
                    updateState {
                        copy(
                            isLoading = false,
                            dataState = DataState.COMPLETED
                        )
                    }
                    Logger.e("Suggested amount error ${result.error}")
                }
            }
        }
    }

    /**
     * Tracking is launched before the reaction, so every action, including Back, which this method
     * otherwise ignores, is offered to analytics. Confirm passes the current amountText plus the
     * title and user from uiState to the next screen.
     */
    override fun handleEvent(event: PinInput.AmountAction) {
        trackEvent(event)
        when (event) {
            is PinInput.AmountAction.InputAmount -> {
                onAmountTextChanged(event.value)
            }

            is PinInput.AmountAction.SelectAmount -> {
                onSuggestedAmountClicked(event.amount)
            }

            is PinInput.AmountAction.Confirm -> {
                setEffect {
                    PinInput.Effect.Navigation.ToPinInput(
                        requestType = requestType,
                        requestLabel = uiState.value.title,
                        eventType = eventType,
                        user = uiState.value.user,
                        inputAmount = this.amountText
                    )
                }
            }

            is PinInput.AmountAction.Submit -> {
                setEffect { PinInput.Effect.Navigation.Dismiss }
            }

            is PinInput.AmountAction.Clear -> {
                setEffect { PinInput.Effect.Navigation.Confirm }
            }

            else -> Logger.i("$event is not required to handle")
        }
    }

    /**
     * Declared after every property initializer, so the state holders exist before
     * fetchSuggestedAmounts runs. A missing key, a null parse result or a JSON error throws into
     * the catch, which emits GenericError and skips the fetch.
     */
    init {
        try {
            val user =
                GsonHelper.fromJson(
                    savedStateHandle.get<String>("USER")!!,
                    User2::class.java
                )!!
            val requestLabel = savedStateHandle.get<String>("REQUEST_LABEL")!!
            this.requestType = savedStateHandle.get<String>("REQUEST_TYPE")!!
            this.eventType = savedStateHandle.get<String>("EVENT_TYPE")!!
            updateState {
                copy(
                    user = user,
                    title = requestLabel
                )
            }

            fetchSuggestedAmounts()

        } catch (e: Exception) {
            setEffect {
                PinInput.Effect.GenericError(
                    exception = NavigationArgsException(
                        desc = genericErrorMessage,
                        message = genericErrorMessage
                    )
                )
            }
        }
    }

    /**
     * Starts from a default ScreenState, and init later fills in the user and title.
     */
    override fun createInitialState(): PinInput.ScreenState {
        return PinInput.ScreenState()
    }
}
