package cashmanagement.home

import api.session.ServiceInfoApi
import app.cashmanagement.usecases.GetAddMoneyLimitUseCase
import app.cashmanagement.usecases.GetAvailableBanksUseCase
import app.cashmanagement.usecases.GetLinkedAccountsUseCase
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.backEndUpdateTime
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Balance
import app.model.Session
import app.model.UserSession
import app.result.Result
import bank.transfer.api.BankLimitsService
import bank.transfer.api.RecentRecipientsService
import bank.transfer.api.TransferService
import app.common.unused
import cashmanagement.home.HomeContract.Action
import cashmanagement.home.HomeContract.Effect
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.BankLimits
import com.prinonia.businessapp.cashmanagement.ui.home.DataState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

/** The cash-management home: the bank and account lists with their failures, the limit and balance handed to the amount screens, and search. */
class CashManagementHomeRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val dutch = Bank("B1", "Dutch Bangla Bank", "", "")
    private val city = Bank("B2", "City Bank", "", "")
    private val account1 = Account("B1", "0123DUT789", "Rahim", "h1", "Dutch Bangla Bank", "", "")
    private val account2 = Account("B2", "9876543210", "Rahim", "h2", "City Bank", "", "")

    /**
     * Only fetchSavedAccounts is implemented, and the other TransferService members go to
     * unused(); calls lets ClearSearch's second fetch be counted.
     */
    private inner class Accounts(val answer: Result<List<Account>> = Result.Success(listOf(account1, account2))) : TransferService by unused() {
        val calls = AtomicInteger()
        override suspend fun fetchSavedAccounts(session: Session): Result<List<Account>> { calls.incrementAndGet(); return answer }
    }

    private inner class Banks(val answer: Result<List<Bank>> = Result.Success(listOf(dutch, city))) : RecentRecipientsService {
        val calls = AtomicInteger()
        override suspend fun fetchRecentRecipients(session: Session): Result<List<Bank>> { calls.incrementAndGet(); return answer }
    }

    private class Limits(val answer: Result<BankLimits>) : BankLimitsService {
        var bankCode: String? = null
        /**
         * Records the bank code asked for, to check that it is the account's bank.
         */
        override suspend fun fetchBankLimits(session: Session, bankCode: String): Result<BankLimits> { this.bankCode = bankCode; return answer }
    }

    private class Balances(val answer: Result<Balance>) : ServiceInfoApi {
        var service: String? = null
        /**
         * Records the service asked for, to check TRANSFER_MONEY.
         */
        override suspend fun fetchServiceInfo(session: UserSession, serviceName: String): Result<Balance> { service = serviceName; return answer }
    }

    /**
     * By default every source succeeds: limit 50.0 and available balance 800.0.
     */
    private fun viewModel(
        accounts: Accounts = Accounts(),
        banks: Banks = Banks(),
        limits: Limits = Limits(Result.Success(BankLimits(50.0))),
        balances: Balances = Balances(Result.Success(Balance("ACTIVE", "BDT", 900.0, 800.0))),
    ): CashManagementHomeViewModel {
        val sessions = FakeSessions()
        return CashManagementHomeViewModel(
            GetLinkedAccountsUseCase(sessions, accounts),
            GetAvailableBanksUseCase(sessions, banks),
            GetAddMoneyLimitUseCase(limits, sessions),
            GetBalanceUseCase(balances, sessions),
            SetEventUseCase(NoEvents),
            TestDispatchers,
        ).apply { setServiceName("ADD_MONEY") }
    }

    /** The use cases run on the default dispatcher: waits for the lists to settle. */
    private fun CashManagementHomeViewModel.loaded() = runBlocking {
        // Polls every 5 ms; withTimeout throws if loading has not ended within 5 s.
        withTimeout(5000) { while (uiState.value.isLoading) delay(5) }
        uiState.value
    }

    /** The next effect, waiting up to [millis] for it (the use cases run on the default dispatcher). */
    private fun CashManagementHomeViewModel.nextEffect(millis: Long = 5000): Effect? = runBlocking { withTimeoutOrNull(millis) { effects.first() } }

    @Test
    fun anAccountsFailureIsReportedBeforeABanksFailureAndOnlyOnce() {
        val forbidden = ForbiddenException(message = "forbidden", desc = "")
        // Both lists fail, and only the accounts' ForbiddenException is reported.
        val vm = viewModel(Accounts(Result.Failure(forbidden)), Banks(Result.Failure(UnauthorizedException(message = "u", desc = "", updateTime = backEndUpdateTime))))

        assertEquals(DataState.FAILED, vm.loaded().dataState)
        assertSame(forbidden, (vm.nextEffect() as Effect.GenericError).exception)
        // No second effect within 300 ms, so the banks' failure raises none.
        assertNull(vm.nextEffect(300))
    }

    @Test
    fun onlyTheUnrecoverableFailuresRaiseAnError() {
        for (error in listOf(
            UnauthorizedException(message = "u", desc = "", updateTime = backEndUpdateTime),
            ServiceUnavailableException(message = "s", desc = ""),
            ConnectivityException(),
        )) {
            val vm = viewModel(banks = Banks(Result.Failure(error)))
            assertEquals(DataState.FAILED, vm.loaded().dataState)
            assertSame(error, (vm.nextEffect() as Effect.GenericError).exception)
        }

        // An InternalServerException from the accounts fails the screen but raises no effect.
        val vm = viewModel(Accounts(Result.Failure(InternalServerException(message = "down", desc = "", updateTime = backEndUpdateTime))))
        assertEquals(DataState.FAILED, vm.loaded().dataState)
        assertNull(vm.nextEffect(300))
    }

    @Test
    fun addMoneyTakesTheBanksMinimumAndTransferMoneyTheBalance() {
        val limits = Limits(Result.Success(BankLimits(50.0)))
        val balances = Balances(Result.Success(Balance("ACTIVE", "BDT", 900.0, 800.0)))
        val vm = viewModel(limits = limits, balances = balances)
        vm.loaded()

        vm.setEvent(Action.AddMoney(account1))
        assertEquals(Effect.Navigation.ToAddMoneyAmountInput(account1, 50.0), vm.nextEffect())
        // The limit is fetched by the account's bank code.
        assertEquals("B1", limits.bankCode)

        vm.setEvent(Action.TransferMoney(account2))
        // TransferMoney passes the available balance, 800.0, and asks for TRANSFER_MONEY although
        // the service name set is ADD_MONEY.
        assertEquals(Effect.Navigation.ToTransferMoneyAmountInput(account2, 800.0), vm.nextEffect())
        assertEquals("TRANSFER_MONEY", balances.service)

        val limitError = ApiException(message = "no limit", desc = "")
        val failing = viewModel(limits = Limits(Result.Failure(limitError)))
        failing.loaded()
        failing.setEvent(Action.AddMoney(account1))
        assertSame(limitError, (failing.nextEffect() as Effect.GenericError).exception)
        // The loading flag is cleared after the limit fails.
        assertEquals(false, failing.uiState.value.isLoading)
    }

    @Test
    fun searchFiltersBanksByNameAndAccountsByNumberAndClearingFetchesAgain() {
        val accounts = Accounts()
        val banks = Banks()
        val vm = viewModel(accounts, banks)
        vm.loaded()

        // Matching ignores case: "dut" finds the bank name "Dutch Bangla Bank" and the account
        // number "0123DUT789".
        vm.setEvent(Action.Search("dut"))
        assertEquals(listOf(dutch), vm.uiState.value.availableBanks)
        assertEquals(listOf(account1), vm.uiState.value.linkedAccounts)

        // An empty search restores both lists without fetching; the counts below stay at 2.
        vm.setEvent(Action.Search(""))
        assertEquals(listOf(dutch, city), vm.uiState.value.availableBanks)
        assertEquals(listOf(account1, account2), vm.uiState.value.linkedAccounts)

        vm.setEvent(Action.ClearSearch)
        assertEquals(DataState.SUCCESS, vm.loaded().dataState)
        // One fetch comes from the first load and one from ClearSearch.
        assertEquals(2, accounts.calls.get())
        assertEquals(2, banks.calls.get())
    }
}
