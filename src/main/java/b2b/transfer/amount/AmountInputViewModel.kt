/*
 * Drives the amount step of a B2B transfer: on creation it loads the balance and business wallet
 * together, plus the suggested amounts, and records the outcome in State. UI events come in
 * through handleEvent, which first fires a tracking call on the IO dispatcher. It then updates the
 * amount, the suggestion selection or the Compose-backed validity, or emits navigation and error
 * effects. The amount text and its validity live in fields outside State. Validation compares
 * against whatever balance State holds at the time of the event.
 */
package b2b.transfer.amount

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.GetBusinessWalletUseCase
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.AppError
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.UnauthorizedException
import app.hotkey.HotKey
import logging.AppLogger
import app.model.Event as TrackingEvent
import b2b.transfer.amount.AmountInputContract.Effect
import b2b.transfer.amount.AmountInputContract.Event
import b2b.transfer.amount.AmountInputContract.Event.*
import b2b.transfer.amount.AmountInputContract.State
import app.result.Result
import com.prinonia.businessapp.b2b.transfer.ui.amount.DataState
import com.prinonia.businessapp.b2b.transfer.util.ZenneBexEventType
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class AmountInputViewModel @Inject constructor(
    private val getSuggestedAmountsUseCase: GetSuggestedAmountsUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getBusinessWalletUseCase: GetBusinessWalletUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {
	
	/**
	 * Sent to the PIN step on submit; reset to empty whenever typed text cannot be parsed as a
	 * number.
	 */
	var amountText: String = ""
		private set
	// True while the amount comes from a selected suggestion; typing clears that selection
	private var amountPending = false
	private val amountValidState = mutableStateOf(false)
	/**
	 * Both derived states only mirror their backing mutable state, so Compose readers recompose
	 * when validity or the suggestion list changes.
	 */
	private val canProceedState = derivedStateOf { getAmountValid() }
	private val suggestedAmountsState = mutableStateOf(emptyList<HotKey>())
	private val suggestedAmountsForUi = derivedStateOf { getSuggestedAmounts() }
	
	init {
		// Both loads launch their own coroutines; neither waits for the other, so suggestions can
		// arrive before or after the balance.
		fetchRequiredData()
		fetchSuggestedAmount()
	}
	
	private fun getAmountValid() = amountValidState.value
	
	private fun getSuggestedAmounts() = suggestedAmountsState.value
	
	// Only these error types are shown to the user
	private fun postResultError(error: AppError) = when (error) {
		is ConnectivityException,
		is ForbiddenException,
		is UnauthorizedException,
		is ApiException,
		-> {
			// Any other AppError subtype emits no effect, though callers still set dataState to
			// FAILED.
			setEffect { Effect.ErrorEffect(error) }
		}
		else -> Unit
	}
	
	private fun setAmountValid(valid: Boolean) {
		amountValidState.value = valid
	}
	
	private fun setSuggestedAmounts(list: List<HotKey>) {
		suggestedAmountsState.value = list
	}
	
	private fun clearSelectionIfPending() {
		if (amountPending) {
			// Unselects every suggestion so that a typed amount no longer shows a highlighted
			// chip.
			getSuggestedAmounts().map {
				it.copy(selected = false)
			}.also {
				setSuggestedAmounts(it)
				amountPending = false
			}
		}
	}
	
	private fun fetchRequiredData() {
		viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
			updateState { copy(isLoading = true) }
			// Both requests start before either is awaited, so they run at the same time. The
			// wallet result is only read if the balance succeeded.
			val balanceResultDeferred = async {
				getBalanceUseCase("B2B_TRANSFER")
			}
			val businessWalletResultDeferred = async {
				getBusinessWalletUseCase(Unit)
			}
			when (val balanceResult = balanceResultDeferred.await()) {
				is Result.Success -> {
					when (val walletResult = businessWalletResultDeferred.await()) {
						is Result.Success -> {
							updateState {
								copy(
									isLoading = false,
									dataState = DataState.SUCCESS,
									user = walletResult.value,
									balance = balanceResult.value,
								)
							}
						}
						is Result.Failure -> {
							updateState { copy(isLoading = false, dataState = DataState.FAILED) }
							postResultError(walletResult.error)
						}
					}
				}
				is Result.Failure -> {
					updateState {copy(isLoading = false, dataState = DataState.FAILED)}
					postResultError(balanceResult.error)
				}
			}
		}
	}
	
	private fun fetchSuggestedAmount() {
		viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
			// A failure is only logged, so the suggestion list keeps its previous value, which is
			// empty on first load.
			when (val result = getSuggestedAmountsUseCase("B2B_TRANSFER")) {
				is Result.Success -> setSuggestedAmounts(result.value.map { HotKey(it) })
				is Result.Failure -> AppLogger.error("Suggested amount error: ${result.error}")
			}
		}
	}
	
	fun isProceedEnabled(): Boolean = canProceedState.value
	fun getSuggestedAmountsForUi(): List<HotKey> = suggestedAmountsForUi.value
	override fun createInitialState(): State = State()
	
	override fun handleEvent(event: Event) {
		// Tracking runs in its own coroutine and does not delay or block the handling below.
		trackEvent(event)
		when (event) {
			is RetryFromStartEvent -> setEffect { Effect.NavigationEffect.ToBack }
			is OtpLoadingFailedEvent -> setEffect { Effect.NavigationEffect.CloseDrawer }
			is ScreenLoadedEvent -> updateAmountFromText(event.text)
			is SuggestedAmountEvent -> updateAmountFromSuggestion(event.amount)
			is OtpSubmitEvent -> setEffect { Effect.NavigationEffect.ToPinInput(uiState.value.user, uiState.value.balance, amountText) }
			is OtpRetryEvent,
			-> {
				// Reloads balance, wallet and suggestions from scratch; the current amount text is
				// kept.
				fetchRequiredData()
				fetchSuggestedAmount()
			}
			else -> AppLogger.info("$event is not required to handle")
		}
	}
	
	private fun trackEvent(event: Event) {
		viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
			when (event) {
				is RetryFromStartEvent -> setEventUseCase(TrackingEvent(ZenneBexEventType.NavigateBack.toString()))
				is OtpLoadingFailedEvent -> setEventUseCase(TrackingEvent(ZenneBexEventType.OpenDrawer.toString()))
				is AuthorizeFailedEvent -> setEventUseCase(TrackingEvent(ZenneBexEventType.AmountInput.toString()))
				is OtpRetryEvent -> setEventUseCase(TrackingEvent(ZenneBexEventType.Retry.toString()))
				is OtpSubmitEvent -> setEventUseCase(TrackingEvent(ZenneBexEventType.Proceed.toString()))
				is SuggestedAmountEvent -> setEventUseCase(
					TrackingEvent(
						ZenneBexEventType.SuggestedAmount.toString(),
						buildMap { put("suggested_amount", event.amount) }
					)
				)
				else -> AppLogger.info("$event is not required to track")
			}
		}
	}
	
	private fun updateAmountFromText(text: String) {
		try {
			if (amountText != text) {
				amountText = text
				validateAmount(text.toDouble())
				clearSelectionIfPending()
			}
		} catch (e: Exception) {
			amountText = ""
			validateAmount(0.0)
			clearSelectionIfPending()
		}
	}
	
	/**
	 * For amount 500, the text becomes "500" and the matching suggestion is marked selected.
	 * amountPending is set so the next typed change clears that highlight.
	 */
	private fun updateAmountFromSuggestion(amount: Int) {
		try {
			amountText = amount.toString()
			validateAmount(amount.toDouble())
			updateSuggestionSelection(amount)
			amountPending = true
		} catch (e: Exception) {
			amountText = ""
			validateAmount(0.0)
			updateSuggestionSelection(0)
			amountPending = false
		}
	}
	
	/**
	 * Marks every suggestion whose amount equals selectedAmount and unmarks the rest, so passing 0
	 * normally leaves none selected.
	 */
	private fun updateSuggestionSelection(selectedAmount: Int) {
		getSuggestedAmounts().map {
			it.copy(selected = (it.amount == selectedAmount))
		}.also {
			setSuggestedAmounts(it)
		}
	}
	
	private fun validateAmount(amount: Double) {
		// With availableBalance 1000, an amount of 1000 is valid, while 1000.01, 0 and any
		// negative value are not.
		setAmountValid(amount > 0 && amount <= uiState.value.balance.availableBalance)
	}
}
