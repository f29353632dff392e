/*
 * Runs a cash-in request when an Initialize event arrives and turns the outcome into a one-off
 * navigation effect. handleEvent passes Initialize to doOnInitialize with a block that calls
 * initializeCashIn. That function copies the event's fields into CashInParams, awaits
 * InitCashInUseCase and emits ToSuccess or ToPinInput. State is the Idle object under the alias
 * Loading and is never replaced here, so only effects report the result.
 */
package app.cashin.processing

import app.cashin.usecases.InitCashInUseCase
import app.cashin.processing.CashInContract.Effect
import app.cashin.processing.CashInContract.Idle as Loading
import app.cashin.processing.CashInContract.Initialization as InitContract
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import cashin.params.CashInParams
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ProcessingViewModel @Inject constructor(
    private val initCashInUseCase: InitCashInUseCase,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<InitContract, Loading, Effect>(
    dispatcherProvider.mainDispatcher(),
) {

    override fun createInitialState(): Loading {
        return Loading
    }

    private suspend fun initializeCashIn(event: InitContract.Initialize) {
        when (
            val result = initCashInUseCase(
                CashInParams(
                    amount = event.amount,
                    customerWallet = event.customerWallet,
                    pinNonce = event.pinNonce,
                    encryptedPin = event.encryptedPin,
                    cashInType = event.cashInType,
                    geofence = event.geofence,
                )
            )
        ) {
            is Result.Success -> {
                // The use case's success value goes to the success screen.
                setEffect {
                    Effect.Navigation.ToSuccess(
                        result.value
                    )
                }
            }
            is Result.Failure -> {
                // A failure sends the user back to PIN input, with the exception from the result.
                setEffect {
                    Effect.Navigation.ToPinInput(
                        result.exception
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Every event other than Initialize is ignored.
     */
    override fun handleEvent(event: InitContract) {
        when (event) {
            is InitContract.Initialize -> doOnInitialize {
                initializeCashIn(event)
            }
            else -> Unit
        }
    }
}
