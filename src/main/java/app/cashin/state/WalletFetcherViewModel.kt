/*
 * Turns a scanned wallet url into a navigation step for entering a cash-in amount. The Initialize
 * event resolves the wallet, and only a successful lookup goes on to fetch the "CASH_IN" balance.
 * Each path ends with exactly one effect: either the amount step or a GenericError. The loading
 * flag is raised before the wallet lookup and cleared on every outcome before that effect is
 * posted, so the screen's dialog closes before it reacts.
 */
package app.cashin.state

import app.common.DispatcherProvider
import app.result.Result
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.GetWalletFromQRUseCase
import app.error.api.ApiException as ApiCallException
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel
import app.cashin.state.CashInUiState as CustomerInputContract

@HiltViewModel
class WalletFetcherViewModel @Inject constructor(
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getWalletFromQRUseCase: GetWalletFromQRUseCase,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel<CustomerInputContract.WalletStep, CustomerInputContract.State, CustomerInputContract.CashInStep>(
    dispatcherProvider.mainDispatcher()
) {
    override fun handleEvent(event: CustomerInputContract.WalletStep) {
        when (event) {
            is CustomerInputContract.WalletStep.Initialize -> {
                // The wallet fetch runs inside the block passed to doOnInitialize, not straight
                // from the event.
                doOnInitialize {
                    fetchWallet(event.walletUrl)
                }
            }

            else -> {}
        }
    }

    override fun createInitialState(): CustomerInputContract.State {
        return CustomerInputContract.State()
    }

    /**
     * Called only after a wallet was resolved, so customerWallet is the wallet id from the QR
     * lookup, not the raw url.
     */
    private suspend fun fetchBalanceData(customerWallet: String) {
        when (val result = getBalanceUseCase("CASH_IN")) {
            is Result.Failure -> {
                updateState { copy(loading = false) }
                postError(result.error)
            }

            is Result.Success -> {
                updateState { copy(loading = false) }
                setEffect {
                    // The step carries an empty first string, the resolved wallet, the available
                    // balance from the result and the QR cash-in type.
                    CustomerInputContract.CashInStep.AmountStep.ToAmountInput(
                        "",
                        customerWallet,
                        result.data.availableBalance,
                        CashInType.CASH_IN_VIA_QR
                    )
                }
            }
        }
    }

    /**
     * Both calls are awaited in order, so at most one effect comes out of one fetch.
     */
    private suspend fun fetchWallet(walletUrl: String) {
        updateState { copy(loading = true) }
        when (val result = getWalletFromQRUseCase(walletUrl)) {
            is Result.Success -> fetchBalanceData(result.data.wallet)
            is Result.Failure -> {
                updateState { copy(loading = false) }
                postError(result.error)
            }
        }
    }

    // Known error types are passed on as they are; any other error is wrapped in a generic API error.
    private fun postError(error: ApiException) {
        // The four listed types keep their own class, so callers can tell them apart; any other
        // ApiException becomes the other ApiException class.
        when (error) {
            is ServiceUnavailableException,
            is UnauthorizedException,
            is ForbiddenException,
            is ConnectivityException -> setEffect { CustomerInputContract.CashInStep.GenericError(error) }

            else -> setEffect {
                // The original message fills both errorMessage and description; the original
                // exception type is not kept.
                CustomerInputContract.CashInStep.GenericError(
                    ApiCallException(errorMessage = error.message, description = error.message)
                )
            }

        }
    }
}
