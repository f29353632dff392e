/*
 * Decodes a TransactionRecord from the "transaction" saved-state argument, asks the
 * reporting-status use case about its id, and turns the outcome into one-shot effects.
 * Construction runs the whole flow. Init parses the argument and starts the coroutine, or, on any
 * exception, clears loading and emits a generic error built from the injected message. The
 * coroutine clears loading once the use case returns, then emits Dismiss, ToHome or GenericError.
 */
package app.di.screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.jalnenor.model.TransactionRecord
import app.apierror.ApiError
import app.common.DispatcherProvider
import app.common.GsonHelper
import logging.Logger
import app.qualifiers.GenericErrorMessage
import app.result.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import reporting.usecase.CheckTransactionReportingStatusUseCase
import ui.base.BaseViewModel

@HiltViewModel
class StatusViewModel @Inject constructor(
    private val checkTransactionReportingStatusUseCase: CheckTransactionReportingStatusUseCase,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    @GenericErrorMessage genericErrorMessage: String
) : BaseViewModel<StatusContract.Event, StatusContract.State, StatusContract.Effect>() {

    /**
     * Assigned only when parsing succeeds in init, and checkReportStatus is called only after
     * that. Reading it after a failed parse throws UninitializedPropertyAccessException.
     */
    lateinit var transactionInfo: TransactionRecord

    init {
        try {
            // Both !! throw if the key is absent or the parse yields null, so those cases land in
            // the catch below.
            transactionInfo = GsonHelper.fromJson(savedStateHandle.get<String>("transaction")!!, TransactionRecord::class.java)!!
            checkReportStatus()
        } catch (e: Exception) {
            // Missing or unreadable transaction argument: stop loading and report a generic error
            updateState { copy(isLoading = false) }
            setEffect {
                StatusContract.Effect.GenericError(ApiError(message = genericErrorMessage, desc = genericErrorMessage))
            }
        }
    }

    private fun checkReportStatus() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val result = checkTransactionReportingStatusUseCase(transactionInfo.id)
            // Loading is cleared before branching, so the dialog hides for success and failure
            // alike.
            updateState { copy(isLoading = false) }
            when (result) {
                is Result.Success -> {
                    // A true result dismisses the screen. A false result goes home and carries the
                    // same transaction.
                    if (result.data)
                        setEffect {
                            StatusContract.Effect.Navigation.Dismiss
                        }
                    else
                        setEffect {
                            StatusContract.Effect.Navigation.ToHome(transactionInfo)
                        }
                }

                is Result.Failure -> {
                    setEffect {
                        StatusContract.Effect.GenericError(ApiError(message = result.exception.message, desc = result.exception.desc))
                    }
                }
            }
        }
    }

    /**
     * Events are only logged and never change state.
     */
    override fun handleEvent(event: StatusContract.Event) = Logger.debug(event.toString())

    override fun createInitialState(): StatusContract.State = StatusContract.State()
}
