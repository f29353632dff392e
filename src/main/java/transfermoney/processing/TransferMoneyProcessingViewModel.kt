/*
 * Handles the Initialize command by running a money transfer on the main dispatcher and emitting
 * the outcome as a one-time effect. The state stays Idle throughout, so screens react only to
 * effects. Success leads to the success screen, a WrongPinException returns to PIN entry, and any
 * other error leads to the fail screen.
 */
package transfermoney.processing

import androidx.lifecycle.viewModelScope
import app.cashmanagement.usecases.TransferMoneyUseCase
import app.common.DispatcherProvider
import javax.inject.Inject
import app.error2.WrongPinException
import app.result.Result
import bank.payment.TransferMoney
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class TransferMoneyProcessingViewModel @Inject constructor(
    private val transferMoneyUseCase: TransferMoneyUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<ProcessingContract.Command, ProcessingContract.Idle, ProcessingContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    override fun createInitialState(): ProcessingContract.Idle = ProcessingContract.Idle

    override fun handleEvent(event: ProcessingContract.Command) {
        when (event) {
            is ProcessingContract.Command.Initialize -> viewModelScope.launch(
                dispatcherProvider.mainDispatcher()
            ) {
                // The destructuring is positional, so reordering the properties of Initialize
                // silently swaps these values.
                val (transferConfirmation, phoneNumber, terminal, amount, confirmCode, paymentService) = event
                // The terminal's amount and the entered amount are passed as separate arguments,
                // in this order.
                val requiredToTransferMoney = TransferMoney(
                    transferConfirmation,
                    phoneNumber,
                    terminal.amount,
                    amount,
                    confirmCode,
                    paymentService
                )
                // Suspends until the transfer completes; the String it returns on success goes to
                // the success screen.
                val result: Result<String> =
                    transferMoneyUseCase.invoke(requiredToTransferMoney)

                when (result) {
                    is Result.Success -> {
                        setEffect {
                            ProcessingContract.Effect.Outcome.ToSuccess(
                                transferConfirmation,
                                terminal,
                                result.data
                            )
                        }
                    }

                    is Result.Failure -> {
                        // A WrongPinException is passed to PIN input as it is, while other errors
                        // give only their message, which may be null, to the fail effect.
                        val it = result.error
                        when (it) {
                            is WrongPinException -> setEffect { ProcessingContract.Effect.Outcome.ToPinInput(it) }
                            else -> setEffect {
                                ProcessingContract.Effect.Outcome.ToFail(
                                    transferConfirmation,
                                    terminal,
                                    it.message
                                )
                            }
                        }
                    }
                }
            }
        }
    }


}
