package delink.ui

import androidx.lifecycle.viewModelScope
import api.session.TokenApi
import app.common.DispatcherProvider
import app.result.Result
import bank.transfer.api.TransferService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * The delink processing step (absent from the tree; written from DelinkContract and the delink
 * graph): with the session, asks the bank to delink the account (TransferService.fetchAccountName,
 * the lorbe-vio call). Done goes on to the success sheet (NavigateBack); a failure is reported and
 * the flow goes back home (NavigateToHomeScreen).
 */
@HiltViewModel
class DelinkViewModel @Inject constructor(
    private val sessionRepository: TokenApi,
    private val accountRepository: TransferService,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<DelinkContract.DelinkAction, DelinkContract.State, DelinkContract.DelinkEffect>(
    dispatcherProvider.mainDispatcher()
) {

    override fun createInitialState() = DelinkContract.State(false)

    override fun handleEvent(event: DelinkContract.DelinkAction) {
        when (event) {
            is DelinkContract.DelinkAction.ConfirmDelink -> viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                updateState { copy(isLoading = true) }
                // When the session fails, the bank call is skipped and the session's error goes
                // down the same failure path.
                val result = when (val session = sessionRepository.fetchSession()) {
                    is Result.Success -> accountRepository.fetchAccountName(
                        session.data, event.account.bankCode, event.account.accountHash
                    )
                    is Result.Failure -> Result.Failure(session.error)
                }
                // Loading is cleared before any effect, on success and on failure alike.
                updateState { copy(isLoading = false) }
                when (result) {
                    is Result.Success -> setEffect { DelinkContract.DelinkEffect.DelinkNavigation.NavigateBack }
                    is Result.Failure -> {
                        // The error is sent before the navigation home, so the handler sees
                        // GenericError first and NavigateToHomeScreen second.
                        setEffect { DelinkContract.DelinkEffect.GenericError(result.error) }
                        setEffect { DelinkContract.DelinkEffect.DelinkNavigation.NavigateToHomeScreen }
                    }
                }
            }
        }
    }
}
