/*
 * Drives a reporting screen: on creation it loads allegation types for "sar" into state, then
 * handles user actions that edit a draft held in state.jalneNor and recomputes enableNext after
 * each edit. Actions may emit navigation effects, and one action also records an analytics event
 * on the IO dispatcher. State changes only through updateState copies, and one-off outcomes go out
 * through setEffect.
 */
package app.reporting.state

import androidx.lifecycle.viewModelScope
import app.jalnenor.model.AllegationType
import app.common.DispatcherProvider
import app.common.formatDate
import app.common.isValidPhoneNumber
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import logging.Logger
import app.model.Event
import app.reporting.state.SarStates.Action
import app.reporting.state.SarStates.Effect
import app.reporting.state.SarStates.State
import app.result.Result
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.reporting.ui.sar.home.DataState
import com.prinonia.businessapp.reporting.util.SarEventType
import kotlinx.coroutines.launch
import reporting.usecase.GetAllegationTypeUseCase
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class HomeViewModel @Inject constructor(
    private val getAllegationTypeUseCase: GetAllegationTypeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Action, State, Effect>(
    dispatcherProvider.mainDispatcher(),
) {

    override fun createInitialState(): State = State()

    /**
     * Loading starts as soon as the view model is built, so the screen shows isLoading true
     * without sending any action first.
     */
    init {
        fetchAllegations()
    }

    /**
     * enableNext is true only when an allegation type is chosen and the account number passes
     * isValidPhoneNumber; any other combination turns it back off.
     */
    private fun clearProceedEnabled(){
        updateState {
            copy(enableNext = hasSelectedAllegation() && isTransactionDateSet())
        }
    }

    /**
     * Runs on the main dispatcher. A Success stores the list and marks DataState.SUCCESS. A
     * Failure marks FAILED and also emits GenericError with the exception, so the screen can
     * report it once.
     */
    private fun fetchAllegations() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            when (val result: Result<List<AllegationType>> =
                getAllegationTypeUseCase("sar")) {
                is Result.Success -> {
                    updateState { copy(isLoading = false, dataState = DataState.SUCCESS, allegations = result.data) }

                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false, dataState = DataState.FAILED) }
                    setEffect { Effect.GenericError(result.exception) }
                }

                else -> {}
            }
        }
    }
    private fun hasSelectedAllegation(): Boolean {
        return uiState.value.jalneNor.allegationType != null
    }
    /**
     * Returns whether the draft's account number passes isValidPhoneNumber; the transaction date
     * itself is not examined.
     */
    private fun isTransactionDateSet(): Boolean {
        return uiState.value.jalneNor.accountNumber.isValidPhoneNumber
    }

    /**
     * State is read when the coroutine runs, not when the action arrived. The selectedAllegation
     * key is left out when no type is chosen, while transactionDate is always written in ddMMyyyy
     * form.
     */
    private fun trackProceedEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase.invoke(
                Event(
                    type = SarEventType.Proceed.toString(),
                    data = buildMap {
                        uiState.value.jalneNor.allegationType?.let { allegation ->
                            put("selectedAllegation", allegation.type)
                        }
                        put(
                            "transactionDate",
                            uiState.value.jalneNor.transactionDate.formatDate(DateFormat.ddMMyyyy)
                        )
                    }
                )
            )
        }
    }

    override fun handleEvent(event: Action) {
        when (event) {
            is Action.Cancel -> {
                setEffect { Effect.Navigation.Close }
            }

            is Action.Confirm -> {
                setEffect { Effect.Navigation.Back }
            }

            is Action.Retry -> {
                // Navigation to submission happens only when an allegation type is chosen, but the
                // proceed event below is tracked either way.
                if (uiState.value.jalneNor.allegationType != null) {
                    setEffect { Effect.Navigation.ToSubmission(uiState.value.jalneNor) }
                }
                trackProceedEvent()
            }

            is Action.Dismiss -> {
                // Reloads the allegation list. isLoading is set here and again inside
                // fetchAllegations.
                updateState { copy(isLoading = true) }
                fetchAllegations()
            }
            is Action.SelectTransactionDate -> {
                updateState {
                    copy(
                        jalneNor = jalneNor.copy(transactionDate = event.transactionDate)
                    )
                }
                clearProceedEnabled()
            }
            is Action.InputAccountNumber -> {
                updateState {
                    copy(jalneNor = uiState.value.jalneNor.copy(accountNumber = event.accountNumber))
                }
                clearProceedEnabled()
            }
            is Action.SelectType -> {
                // Choosing the type that is already selected does nothing, so there is no state
                // copy and no enableNext recalculation.
                if (uiState.value.jalneNor.allegationType != event.allegationType) {
                    updateState {
                        copy(
                            jalneNor = jalneNor.copy(
                                allegationType = event.allegationType
                            )
                        )
                    }
                    clearProceedEnabled()
                }
            }
        }
        // Every action is logged after it is handled, including actions that made no change.
        Logger.debug("Sar Event: $event")
    }
}
