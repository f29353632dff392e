/*
 * Drives the submission screen: the constructor restores the report from saved state as JSON, and
 * each user event maps to a navigation effect or to a submit call. On proceed, a tracking event is
 * recorded on the IO dispatcher while submission runs on the main dispatcher. The loading flag is
 * set around that call, and its result becomes a success or close effect.
 */
package app.reporting.submission

import app.result.Result
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.jalnenor.model.TransactionReporting
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.reporting.util.StrEventType
import kotlinx.coroutines.launch
import reporting.usecase.SubmitTransactionReportingUseCase
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
internal class SubmissionViewModel @Inject constructor(
    private val submitUseCase: SubmitTransactionReportingUseCase,
    private val setEventUseCase: SetEventUseCase,
    savedStateHandle: SavedStateHandle,
    @GenericErrorMessage private val genericErrorMessage: String,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<SubmissionContract.SubmissionEvent, SubmissionContract.SubmissionState, SubmissionContract.Effect>(
        dispatcherProvider.mainDispatcher()
    ) {

    /**
     * Holds the decoded report; it is assigned only in init, so any read requires that decoding
     * succeeded.
     */
    lateinit var transactionReporting: TransactionReporting
        private set

    init {
        // A missing key or a null parse result throws through the !! operators and lands in the
        // catch, which emits a generic error effect instead of failing construction.
        try {
            val json = savedStateHandle.get<String>("transaction_reporting")!!
            transactionReporting = GsonHelper.fromJson(json, TransactionReporting::class.java)!!
        } catch (ex: Exception) {
            setEffect {
                SubmissionContract.Effect.GenericError(
                    ApiException(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }

    }

    private fun trackProceedEvent(reporting: TransactionReporting) {
        // Tracking runs in its own coroutine on the IO dispatcher, so it does not hold up the
        // submission launched right after it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // The event is named by the Proceed type's string form and carries the report's date
            // and id under fixed keys.
            val event = Event(
                StrEventType.Proceed.toString(), buildMap {
                put("transactionDate", reporting.date)
                put("transactionId", reporting.id)
            })
            setEventUseCase(event)
        }
    }

    override fun createInitialState() = SubmissionContract.SubmissionState()

    override fun handleEvent(event: SubmissionContract.SubmissionEvent) {
        // Back and retry only emit navigation effects (Idle and Dismissed); only proceed changes
        // state or calls use cases.
        when (event) {
            is SubmissionContract.SubmissionEvent.BackPressed -> {
                setEffect { SubmissionContract.Effect.Navigation.Idle }
            }

            is SubmissionContract.SubmissionEvent.RetryClicked -> {
                setEffect { SubmissionContract.Effect.Navigation.Dismissed }
            }

            is SubmissionContract.SubmissionEvent.ProceedClicked -> {
                trackProceedEvent(transactionReporting)
                // Loading is set before the suspending submit call and cleared in both result
                // branches, so the flag is reset once either Success or Failure comes back.
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    updateState {
                        copy(isLoading = true)
                    }
                    when (val result = submitUseCase(transactionReporting)) {
                        is Result.Success -> {
                            updateState {
                                copy(isLoading = false)
                            }
                            setEffect {
                                // The success payload is passed on as the reference id for the
                                // success destination.
                                SubmissionContract.Effect.Navigation.ToSuccess(result.data)
                            }
                        }

                        is Result.Failure -> {
                            updateState {
                                copy(isLoading = false)
                            }
                            // On failure the error details are not read; the screen only receives
                            // a Closed navigation effect.
                            setEffect {
                                SubmissionContract.Effect.Navigation.Closed
                            }
                        }
                    }

                }
            }
        }
    }
}
