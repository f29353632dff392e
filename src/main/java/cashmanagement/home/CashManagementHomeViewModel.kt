/*
 * Drives a cash-management home screen that lists linked accounts and the banks available for
 * linking, filters both lists locally, and turns user actions into navigation or error effects. At
 * construction it fetches accounts and banks on the main dispatcher, keeps the results in private
 * lists, and publishes them in HomeState; searches filter those kept lists instead of fetching
 * again. Add-money and transfer taps raise a loading flag, fetch a limit or a balance, then clear
 * the flag and either navigate or emit a generic error. Analytics events go out in separate
 * fire-and-forget coroutines on the IO dispatcher, and several take their event name from the
 * service name the screen supplies.
 */
package cashmanagement.home

import androidx.lifecycle.viewModelScope
import app.cashmanagement.usecases.GetAddMoneyLimitUseCase
import app.cashmanagement.usecases.GetAvailableBanksUseCase
import app.cashmanagement.usecases.GetLinkedAccountsUseCase
import app.common.DispatcherProvider
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import cashmanagement.home.HomeContract.Action
import cashmanagement.home.HomeContract.Effect
import cashmanagement.home.HomeContract.State as HomeState
import com.prinonia.businessapp.cashmanagement.ui.home.DataState
import com.prinonia.businessapp.cashmanagement.util.AddMoneyEventType
import com.prinonia.businessapp.cashmanagement.util.TransferMoneyEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.result.Result
import timber.log.Timber as b_2
import ui.base.BaseViewModel

@HiltViewModel
public class CashManagementHomeViewModel @Inject
    constructor(
        private val getLinkedAccountsUseCase: GetLinkedAccountsUseCase,
        private val getAvailableBanksUseCase: GetAvailableBanksUseCase,
        private val getAddMoneyLimitUseCase: GetAddMoneyLimitUseCase,
        private val getCurrentBalanceUseCase: GetBalanceUseCase,
        private val setEventUseCase: SetEventUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) : BaseViewModel<Action, HomeState, Effect>(dispatcherProvider.mainDispatcher()) {
        // Read by the Search, Bank and LorbeVio event-name helpers, so setServiceName must
        // run before LinkAccount, LorbeVio or Refresh is handled, or reading it throws
        // UninitializedPropertyAccessException.
        private lateinit var serviceName: String
        // Full unfiltered results from the last successful load; Search filters from these, so a
        // narrowed query never shrinks them.
        private var linkedAccounts: List<Account> = emptyList()
        private var banks: List<Bank> = emptyList()

        init {
            loadData()
        }

        // isLoading starts true because init has already launched loadData, which is the call that
        // clears it.
        override fun createInitialState() =
            HomeState(
                linkedAccounts = emptyList(),
                availableBanks = emptyList(),
                dataState = DataState.INITIAL,
                isLoading = true,
            )

        public fun setServiceName(serviceName: String) {
            this.serviceName = serviceName
        }

        // For example, "X" yields {"bank" to "X"}; account numbers are sent under the same "bank"
        // key.
        private fun buildBankParams(bankName: String): Map<String, String> =
            buildMap {
                put("bank", bankName)
            }

        // Any value other than exactly "ADD_MONEY" (case-sensitive) selects the transfer-money
        // event name, here and in the two helpers below.
        private fun getSearchCTAName(): String =
            if (serviceName == "ADD_MONEY") {
                AddMoneyEventType.Search.toString()
            } else {
                TransferMoneyEventType.Search.toString()
            }

        private fun getBankCTAName(): String =
            if (serviceName == "ADD_MONEY") {
                AddMoneyEventType.Bank.toString()
            } else {
                TransferMoneyEventType.Bank.toString()
            }

        private fun getDelinkCTAName(): String =
            if (serviceName == "ADD_MONEY") {
                AddMoneyEventType.LorbeVio.toString()
            } else {
                TransferMoneyEventType.LorbeVio.toString()
            }

        // Only these error types lead to the generic error screen; others are ignored.
        private fun ApiException.onErrorProceedToErrorScreen() {
            // The when has no else branch, so any other ApiException subtype emits no effect at
            // all.
            when (this) {
                is ForbiddenException -> {
                    setEffect { Effect.GenericError(this) }
                }

                is UnauthorizedException -> {
                    setEffect { Effect.GenericError(this) }
                }

                is ServiceUnavailableException -> {
                    setEffect { Effect.GenericError(this) }
                }

                is ConnectivityException -> {
                    setEffect { Effect.GenericError(this) }
                }
            }
        }

        // Both fetches run one after the other in a single coroutine, so the bank request starts
        // only after the accounts request returns.
        private fun loadData() {
            viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                val accountsResult = getLinkedAccountsUseCase(Unit)
                val bankResult = getAvailableBanksUseCase(Unit)
                // The list cache and the state are updated only when both calls succeed; one
                // success alone is discarded.
                if (accountsResult is Result.Success && bankResult is Result.Success) {
                    linkedAccounts = accountsResult.data
                    banks = bankResult.data
                    // Builds a fresh HomeState instead of copying, so any earlier search filter is
                    // replaced by the full lists.
                    updateState {
                        HomeState(
                            linkedAccounts = accountsResult.data,
                            availableBanks = bankResult.data,
                            dataState = DataState.SUCCESS,
                            isLoading = false,
                        )
                    }
                } else {
                    // Only dataState and isLoading are given; every other field takes HomeState's
                    // defaults.
                    updateState { HomeState(dataState = DataState.FAILED, isLoading = false) }
                    // When both calls fail, only the accounts exception is routed to the error
                    // screen.
                    if (accountsResult is Result.Failure) {
                        accountsResult.exception.onErrorProceedToErrorScreen()
                    } else if (bankResult is Result.Failure) {
                        bankResult.exception.onErrorProceedToErrorScreen()
                    }
                }
            }
        }

        // The event name is fixed to the add-money variant regardless of serviceName; the result
        // of setEventUseCase is not awaited or checked.
        private fun trackTapOnAccountForAddMoneyEvent(account: String) {
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                setEventUseCase(
                    Event(
                        AddMoneyEventType.Account.toString(),
                        buildBankParams(account),
                    ),
                )
            }
        }

        // Same as the add-money tracker but always uses the transfer-money event name.
        private fun trackTapOnAccountForTransferMoneyEvent(account: String) {
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                setEventUseCase(
                    Event(
                        TransferMoneyEventType.Account.toString(),
                        buildBankParams(account),
                    ),
                )
            }
        }

        // The name depends on serviceName, so this throws if setServiceName has not run.
        private fun trackTapOnBankEvent(bank: Bank) {
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                setEventUseCase(
                    Event(
                        getBankCTAName(),
                        buildBankParams(bank.name),
                    ),
                )
            }
        }

        private fun trackTapOnLorbeVioEvent(account: String) {
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                setEventUseCase(
                    Event(
                        getDelinkCTAName(),
                        buildBankParams(account),
                    ),
                )
            }
        }

        private fun trackTapOnSearchBoxEvent() {
            viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                setEventUseCase(
                    Event(
                        getSearchCTAName(),
                        emptyMap(),
                    ),
                )
            }
        }

        // Dismiss and ReloadAccounts only emit navigation; ReloadAccounts navigates home and does
        // not call loadData.
        override fun handleEvent(event: Action) {
            when (event) {
                is Action.Dismiss -> {
                    setEffect { Effect.Navigation.NavigateBack }
                }

                is Action.ReloadAccounts -> {
                    setEffect { Effect.Navigation.NavigateHome }
                }

                is Action.LinkAccount -> {
                    // Tracking is launched in its own coroutine, so the navigation effect does not
                    // wait for the event to be sent.
                    trackTapOnBankEvent(event.bank)
                    setEffect { Effect.Navigation.ToLinkAccount(event.bank) }
                }

                is Action.LorbeVio -> {
                    trackTapOnLorbeVioEvent(event.account.accountNo)
                    setEffect { Effect.Navigation.ToLorbeVio(event.account) }
                }

                is Action.AddMoney -> {
                    // Set synchronously before the coroutine starts so the loading indicator shows
                    // at once; it is cleared after the call whether it succeeded or failed.
                    updateState { copy(isLoading = true) }
                    trackTapOnAccountForAddMoneyEvent(event.account.accountNo)
                    viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                        // The limit is looked up by the account's bank code, and only minAmount is
                        // forwarded to the amount-input screen.
                        val limitResult = getAddMoneyLimitUseCase(event.account.bankCode)
                        updateState { copy(isLoading = false) }
                        if (limitResult is Result.Success) {
                            setEffect { Effect.Navigation.ToAddMoneyAmountInput(event.account, limitResult.data.minAmount) }
                        } else if (limitResult is Result.Failure) {
                            setEffect {
                                Effect.GenericError(
                                    limitResult.exception,
                                )
                            }
                        }
                    }
                }

                is Action.TransferMoney -> {
                    updateState { copy(isLoading = true) }
                    trackTapOnAccountForTransferMoneyEvent(event.account.accountNo)
                    viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                        // The balance is requested under the "TRANSFER_MONEY" key, and only
                        // availableBalance is passed on.
                        val balanceResult = getCurrentBalanceUseCase("TRANSFER_MONEY")
                        updateState { copy(isLoading = false) }
                        if (balanceResult is Result.Success) {
                            setEffect {
                                Effect.Navigation.ToTransferMoneyAmountInput(
                                    event.account,
                                    balanceResult.data.availableBalance,
                                )
                            }
                        } else if (balanceResult is Result.Failure) {
                            setEffect {
                                Effect.GenericError(
                                    balanceResult.exception,
                                )
                            }
                        }
                    }
                }

                is Action.Search -> {
                    // Debug log through Timber, imported under the alias b_2.
                    b_2.d("Search onSearch")
                    // An empty query restores the kept lists. Otherwise matching is a
                    // case-insensitive substring test: banks by name, accounts by account number,
                    // so "12" matches account "0012345".
                    val filteredBanks =
                        if (event.query.isNotEmpty()) {
                            banks.filter { it.name.contains(event.query, ignoreCase = true) }
                        } else {
                            banks
                        }
                    val filteredAccounts =
                        if (event.query.isNotEmpty()) {
                            linkedAccounts.filter { it.accountNo.contains(event.query, ignoreCase = true) }
                        } else {
                            linkedAccounts
                        }

                    // copy keeps the current dataState and isLoading, and changes only the two
                    // lists.
                    updateState {
                        copy(
                            linkedAccounts = filteredAccounts,
                            availableBanks = filteredBanks,
                        )
                    }
                }

                is Action.ClearSearch -> {
                    // Clearing a search fetches from the use cases again instead of restoring the
                    // kept lists; loading stays true until loadData's state update clears it.
                    updateState { copy(isLoading = true) }
                    loadData()
                }

                is Action.Refresh -> {
                    // Refresh only records the search-box analytics event, whose name depends on
                    // serviceName; no data is reloaded.
                    trackTapOnSearchBoxEvent()
                }
            }
        }
    }
