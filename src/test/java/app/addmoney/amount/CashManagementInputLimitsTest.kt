package app.addmoney.amount

import app.cashin.addaccount.AccountNoViewModel
import app.cashin.addaccount.AddAccountContract
import app.cashmanagement.usecases.GetAddMoneyChargeUseCase
import app.cashmanagement.usecases.GetTransferMoneyChargeUseCase
import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.unused
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import app.model.Session
import app.result.Result
import app.viewmodel.AmountScreenState
import app.viewmodel.TransferMoneyAmountViewModel
import bank.transfer.api.ChargeService
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The cash-management inputs: the add-money minimum, the transfer-money maximum and the bank account number to link. */
class CashManagementInputLimitsTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * The account only travels through navigation, so its fields are never checked here.
     */
    private val account = Account("B1", "0123456789", "Rahim", "h1", "City Bank", "", "")

    /**
     * Only the transfer charge is implemented. It records the amount asked and echoes it back as a
     * charge with no fee.
     */
    private class Charges : ChargeService by unused() {
        var amount: Double? = null
        override suspend fun fetchTransferCharge(session: Session, bankCode: String, amount: Double): Result<Charge> {
            this.amount = amount
            return Result.Success(Charge(amount, 0.0, amount))
        }
    }

    /**
     * The suggested-amounts API is unused, so these tests never depend on hotkeys.
     */
    private fun addMoney(charges: Charges = Charges()) = AddMoneyAmountViewModel(
        GetSuggestedAmountsUseCase(unused(), FakeSessions()),
        GetAddMoneyChargeUseCase(charges, FakeSessions()),
        SetEventUseCase(NoEvents),
        TestDispatchers,
    )

    @Test
    fun addMoneyNeedsTheBanksMinimumAndHasNoUpperBound() {
        val vm = addMoney().apply { setMinAmount(50.0) }
        // The minimum is inclusive: 50 passes and 49.99 fails. A million passes, which shows there
        // is no upper bound. Non-numeric text disables proceeding.
        for ((amount, enabled) in listOf("50" to true, "49.99" to false, "1000000" to true, "abc" to false)) {
            vm.setEvent(AddMoneyContract.Action.InputAmount(amount))
            assertEquals(amount, enabled, vm.proceedEnabled)
        }
    }

    @Test
    fun addMoneyWithNoAmountAsksTheChargeForZero() = runTest {
        val charges = Charges()
        val vm = addMoney(charges).apply { setMinAmount(50.0) }

        // Next is sent with no InputAmount at all.
        vm.setEvent(AddMoneyContract.Action.Next(account))

        assertEquals(AddMoneyContract.Effect.Navigation.ToReference(account, Charge(0.0, 0.0, 0.0)), vm.effects.first())
        // The charge is still requested, with an amount of 0.0.
        assertEquals(0.0, charges.amount!!, 0.0)
    }

    @Test
    fun transferMoneyMustBePositiveAndWithinTheMaximum() {
        val vm = TransferMoneyAmountViewModel(
            GetSuggestedAmountsUseCase(unused(), FakeSessions()),
            GetTransferMoneyChargeUseCase(Charges(), FakeSessions()),
            SetEventUseCase(NoEvents),
            TestDispatchers,
        ).apply { updateMaxAmount(5000.0) }
        // The maximum is inclusive, while zero and empty are both rejected.
        for ((amount, enabled) in listOf("5000" to true, "5000.01" to false, "0" to false, "1" to true, "" to false)) {
            vm.setEvent(AmountScreenState.AmountEvent.InputAmount(amount))
            assertEquals(amount, enabled, vm.isProceedEnabled)
        }
    }

    @Test
    fun aBankAccountNumberIsTenToSixteenDigitsTrimmed() = runTest {
        val vm = AccountNoViewModel(SetEventUseCase(NoEvents), TestDispatchers)
        // Only 10 to 16 digits are accepted after trimming the ends. An inner space, 9 digits and
        // 17 digits are all rejected.
        for ((number, enabled) in listOf(
            "0123456789" to true, "01234 56789" to false, " 0123456789 " to true,
            "123456789" to false, "0123456789012345" to true, "01234567890123456" to false,
        )) {
            vm.setEvent(AddAccountContract.ViewAction.ChangeNumber(number))
            assertEquals(number, enabled, vm.uiState.value.enableNext)
        }

        val bank = Bank("B1", "City Bank", "", "")
        // The number passed to navigation is the trimmed one.
        vm.setEvent(AddAccountContract.ViewAction.ChangeNumber(" 0123456789 "))
        vm.setEvent(AddAccountContract.ViewAction.AddAccountInfo(bank))
        assertEquals(AddAccountContract.Event.NavigationEvent.ToAccountInfo(bank, "0123456789"), vm.effects.first())
    }
}
