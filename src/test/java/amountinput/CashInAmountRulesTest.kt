package amountinput

import amountinput.CashInContract.CashInAction
import amountinput.CashInContract.CashInEffect
import api.session.LimitApi
import app.cashin.Commission
import app.cashin.usecases.GetCommissionUseCase
import app.cashin.usecases.ValidateCustomerUseCase
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.hotkey.HotKey
import app.model.Session
import app.model.UserSession
import app.result.Result
import cashin.service.CashInConfirmService
import cashin.service.CashInSubmitService
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The cash-in amount: the typed or chosen amount against the balance, the hotkeys, and the customer check before the commission. */
class CashInAmountRulesTest {

    /**
     * Replaces the main dispatcher, so work the view model launches there runs within these tests.
     */
    @get:Rule
    val main = MainDispatcherRule()

    /**
     * These three limits become the hotkeys, in this order. The selection test expects exactly
     * 100, 500 and 1000.
     */
    private class Limits : LimitApi {
        override suspend fun fetchServiceLimits(session: UserSession, serviceName: String): Result<List<Int>> =
            Result.Success(listOf(100, 500, 1000))
    }

    /**
     * Answers every customer check with the one fixed result, whatever the wallet or amount.
     */
    private class Customers(val answer: Result<Unit>) : CashInConfirmService {
        override suspend fun confirm(session: Session, customerWallet: String, amount: Double, cashInType: CashInType) = answer
    }

    private class Commissions(val answer: Result<Commission>) : CashInSubmitService {
        /**
         * This stays null until submit is called. A null afterwards proves no commission was
         * asked.
         */
        var service: String? = null
        override suspend fun submit(session: Session, amount: Double, cashInType: CashInType, serviceName: String): Result<Commission> {
            service = serviceName
            return answer
        }
    }

    /**
     * Every view model starts with a balance of 500.0, so 500 is the highest valid amount and
     * 500.01 the first invalid one.
     */
    private fun viewModel(
        customers: Customers = Customers(Result.Success(Unit)),
        commissions: Commissions = Commissions(Result.Success(Commission(4.0))),
        type: CashInType = CashInType.CASH_IN,
    ): AmountInputViewModel {
        val sessions = FakeSessions()
        return AmountInputViewModel(
            GetSuggestedAmountsUseCase(Limits(), sessions),
            GetCommissionUseCase(commissions, sessions, TestDispatchers),
            ValidateCustomerUseCase(customers, sessions, TestDispatchers),
            SetEventUseCase(NoEvents),
            TestDispatchers,
        ).apply { setEvent(CashInAction.Initialize(type, "01812345678", 500.0)) }
    }

    @Test
    fun theAmountMustBePositiveAndWithinTheBalance() {
        val vm = viewModel()
        vm.setEvent(CashInAction.InputAmount("500"))
        assertTrue(vm.isAmountValid)
        // These cover the edges: a cent over the balance, zero, and empty text.
        for (amount in listOf("500.01", "0", "")) {
            vm.setEvent(CashInAction.InputAmount(amount))
            assertFalse(amount, vm.isAmountValid)
        }
        // Typing 12 first shows that non-numeric input does not keep the previous text. The amount
        // text ends up empty.
        vm.setEvent(CashInAction.InputAmount("12"))
        vm.setEvent(CashInAction.InputAmount("abc"))
        assertFalse(vm.isAmountValid)
        assertEquals("", vm.amountText)
    }

    /**
     * Hotkeys appear only after the suggested amounts load. This polls every 10 ms until the list
     * is non-empty.
     */
    private fun AmountInputViewModel.awaitHotkeys() = runBlocking {
        while (amountItems.isEmpty()) kotlinx.coroutines.delay(10)
    }

    @Test
    fun aChosenAmountMarksOnlyItsHotkeyUntilOtherTextIsTyped() {
        val vm = viewModel()
        vm.awaitHotkeys()

        vm.setEvent(CashInAction.SelectAmount(100))
        assertEquals(listOf(HotKey(100, true), HotKey(500), HotKey(1000)), vm.amountItems)
        assertTrue(vm.isAmountValid)

        // Typing the same value as the chosen hotkey keeps it marked. Any other text clears every
        // mark.
        vm.setEvent(CashInAction.InputAmount("100"))
        assertEquals(listOf(true, false, false), vm.amountItems.map { it.selected })
        vm.setEvent(CashInAction.InputAmount("10"))
        assertTrue(vm.amountItems.none { it.selected })
    }

    @Test
    fun aFailedCustomerCheckAsksNoCommission() = runTest {
        val customerError = ApiException(message = "invalid customer", desc = "")
        val commissions = Commissions(Result.Success(Commission(4.0)))
        val vm = viewModel(customers = Customers(Result.Failure(customerError)), commissions = commissions)
        vm.setEvent(CashInAction.InputAmount("200"))

        // RetryFlow runs the customer check and only then the commission request.
        vm.setEvent(CashInAction.RetryFlow)

        assertSame(customerError, (vm.effects.first() as CashInEffect.GenericError).exception)
        assertNull(commissions.service)
    }

    @Test
    fun theCommissionIsAskedForTheCashInTypesService() = runTest {
        for ((type, service) in listOf(CashInType.CASH_IN to "CashIn", CashInType.CASH_IN_VIA_QR to "CashInViaQr")) {
            val commissions = Commissions(Result.Success(Commission(4.0)))
            val vm = viewModel(commissions = commissions, type = type)
            vm.setEvent(CashInAction.InputAmount("200"))
            vm.setEvent(CashInAction.RetryFlow)

            // The amount typed and the commission returned are both passed on to the PIN step.
            assertEquals(CashInEffect.ToPinStep.ToPinInput(200.0, 4.0), vm.effects.first())
            assertEquals(service, commissions.service)
        }

        val commissionError = ApiException(message = "no commission", desc = "")
        val failing = viewModel(commissions = Commissions(Result.Failure(commissionError)))
        failing.setEvent(CashInAction.InputAmount("200"))
        failing.setEvent(CashInAction.RetryFlow)
        assertSame(commissionError, (failing.effects.first() as CashInEffect.GenericError).exception)
        // Loading must be switched off again after a failed commission request.
        assertFalse(failing.uiState.value.isLoading)
    }
}
