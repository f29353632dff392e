/*
 * Drives a screen where the user picks an allegation type for a transaction and enters a reason,
 * with the transaction read as JSON from the "transaction" entry of the saved state. On creation
 * it decodes that transaction and then loads the allegation types; if decoding throws, it emits a
 * generic error effect and skips the load. UI events reach handleEvent, which updates ReportState,
 * and each change to the selection or the reason recomputes enableNext. Retry records a Proceed
 * event and, when a type is chosen and the transaction was decoded, emits navigation to the final
 * report.
 */
package app.ui.home2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.jalnenor.model.TransactionRecord
import app.jalnenor.model.TransactionReporting
import app.apierror.ApiError
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.common.formatDate
import app.domain.usecases.SetEventUseCase
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import app.ui.home2.AllegationReporting.ReportEffect
import app.ui.home2.AllegationReporting.ReportEvent
import app.ui.home2.AllegationReporting.ReportState
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.reporting.ui.str.home.DataState
import com.prinonia.businessapp.reporting.util.StrEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import reporting.usecase.GetAllegationTypeUseCase
import ui.base.BaseViewModel

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getAllegationTypeUseCase: GetAllegationTypeUseCase,
    private val setEventUseCase: SetEventUseCase,
    savedStateHandle: SavedStateHandle,
    @GenericErrorMessage genericErrorMessage: String,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ReportEvent, ReportState, ReportEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Stays uninitialized when decoding in init throws, which is why Retry checks isInitialized
     * before reading it.
     */
    private lateinit var transactionInfo: TransactionRecord


    init {
        // A missing "transaction" key, a Gson parse failure or a null result all throw here and
        // land in the catch.
        try {
            transactionInfo = GsonHelper.fromJson(
                savedStateHandle["transaction"]!!,
                TransactionRecord::class.java
            )!!
            fetchAllegations()
        } catch (e: Exception) {
            setEffect {
                ReportEffect.GenericError(
                    ApiError(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }
    }

    private fun refreshSubmitEnabled() {
        // enableNext is true only with a selected type and a reason of at least 20 characters. For
        // example, a chosen type with a 19-character reason stays false, and one more character
        // makes it true.
        updateState {
            copy(
                enableNext =
                selectedAllegation != null
                        && isInputLongEnough()
            )
        }
    }

    private fun fetchAllegations() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // isLoading is cleared on both outcomes. A failure keeps any previously loaded
            // allegations, marks the data FAILED and also emits the error as an effect.
            when (val result = getAllegationTypeUseCase("str")) {
                is Result.Success -> {
                    updateState {
                        copy(
                            isLoading = false,
                            allegations = result.data,
                            dataState = DataState.SUCCESS
                        )
                    }
                }

                is Result.Failure -> {
                    updateState {
                        copy(
                            isLoading = false,
                            dataState = DataState.FAILED
                        )
                    }
                    setEffect { ReportEffect.GenericError(result.error) }
                }
            }
        }
    }

    /**
     * Counts every character of the reason as entered, spaces included, with no trimming.
     */
    private fun isInputLongEnough() = uiState.value.reason.length >= 20

    // track proceed with the selected allegation
    private fun trackProceedEvent() {
        // The event map is empty when nothing is selected; otherwise it holds only the selected
        // allegation's type.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = Event(
                type = StrEventType.Proceed.toString(),
                data = buildMap {
                    uiState.value.selectedAllegation?.let {
                        this["selectedAllegation"] = it.type
                    }
                })
            setEventUseCase(event)
        }
    }

    override fun handleEvent(event: ReportEvent) {
        when (event) {
            is ReportEvent.Back -> setEffect { ReportEffect.Navigation.Close }
            is ReportEvent.Submit -> setEffect { ReportEffect.Navigation.Back }
            is ReportEvent.SelectType -> {
                // nothing to do when neither a current nor a new type is set
                if (uiState.value.selectedAllegation == null && uiState.value.selectedAllegation == event.allegationType) {
                    return
                }
                // Any other case replaces the selection, so a null allegationType clears a current
                // choice.
                updateState {
                    copy(
                        selectedAllegation = event.allegationType
                    )
                }
                // Runs after the state update so the check reads the new selection.
                refreshSubmitEnabled()
            }

            is ReportEvent.InputReason -> {
                updateState { copy(reason = event.reason) }
                // Recomputed on every keystroke so enableNext follows the reason's current length.
                refreshSubmitEnabled()
            }

            is ReportEvent.Retry -> {
                trackProceedEvent()
                // Without a selection or a decoded transaction, only the tracking event is sent
                // and no navigation happens.
                if (uiState.value.selectedAllegation != null && ::transactionInfo.isInitialized) {
                    // The report carries the transaction id, its date formatted as ddMMyyyy, the
                    // amount, the chosen type and the reason.
                    setEffect {
                        ReportEffect.Navigation.ToFinalReport(
                            TransactionReporting(
                                transactionInfo.id,
                                transactionInfo.date.formatDate(DateFormat.ddMMyyyy),
                                transactionInfo.amount,
                                uiState.value.selectedAllegation!!,
                                uiState.value.reason
                            )
                        )
                    }
                }
            }

            is ReportEvent.Dismiss -> {
                // fetchAllegations clears this loading flag again on either result.
                updateState { copy(isLoading = true) }
                fetchAllegations()
            }
        }
    }

    /**
     * Starts from ReportState defaults; isLoading and the data come only from later updates.
     */
    override fun createInitialState(): ReportState {
        return ReportState()
    }
}
