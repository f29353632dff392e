package b2b.transfer.amount

import amountinput2.PinInput
import androidx.lifecycle.SavedStateHandle
import api.session.LimitApi
import api.session.ServiceInfoApi
import api.session.StatusApi
import app.common.FakeSessions
import app.common.GsonHelper
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.domain.usecases.GetBalanceUseCase
import app.domain.usecases.GetBusinessWalletUseCase
import app.domain.usecases.GetSuggestedAmountsUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ConnectivityException
import app.error2.InternalServerException
import app.model.Balance
import app.model.User2
import app.model.UserSession
import app.result.Result
import b2b.transfer.amount.AmountInputContract.Effect
import b2b.transfer.amount.AmountInputContract.Event
import com.prinonia.businessapp.b2b.transfer.ui.amount.DataState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The B2B amounts: the transfer's balance cap and load failures, the step to the PIN and the retry; the request's
 * any-positive-amount rule (Robolectric: the request's SavedStateHandle reads android.os.Build).
 */
@RunWith(RobolectricTestRunner::class)
class B2bAmountRulesTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * The transfer cap is the fourth value, 1500.0: 1500 passes and 1500.01 fails.
     */
    private val balance = Balance("ACTIVE", "BDT", 2000.0, 1500.0)
    private val wallet = User2("01812345678", "Shop", "")

    /**
     * The answer is mutable and is set before the view model is built, because construction starts
     * the load; calls lets the retry be counted.
     */
    private class Balances(var answer: Result<Balance>) : ServiceInfoApi {
        val calls = AtomicInteger()
        override suspend fun fetchServiceInfo(session: UserSession, serviceName: String) = answer.also { calls.incrementAndGet() }
    }

    private class Wallets(var answer: Result<User2>) : StatusApi {
        val calls = AtomicInteger()
        override suspend fun fetchStatus(session: UserSession) = answer.also { calls.incrementAndGet() }
    }

    private class Suggestions(var answer: Result<List<Int>>) : LimitApi {
        val calls = AtomicInteger()
        override suspend fun fetchServiceLimits(session: UserSession, serviceName: String) = answer.also { calls.incrementAndGet() }
    }

    private val balances = Balances(Result.Success(balance))
    private val wallets = Wallets(Result.Success(wallet))
    private val suggestions = Suggestions(Result.Success(listOf(500, 1000)))

    /**
     * Every call builds a fresh view model, and each one loads on construction without any event.
     */
    private fun transfer(): AmountInputViewModel {
        val sessions = FakeSessions()
        return AmountInputViewModel(
            GetSuggestedAmountsUseCase(suggestions, sessions),
            GetBalanceUseCase(balances, sessions),
            GetBusinessWalletUseCase(sessions, wallets, TestDispatchers),
            SetEventUseCase(NoEvents),
            TestDispatchers,
        )
    }

    /** The use cases switch to Dispatchers.Default; waits (at most 5 s) until the load has answered. */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done()) {
            // This fails with "still loading" after 5 s instead of hanging the test.
            check(System.currentTimeMillis() < deadline) { "still loading" }
            Thread.sleep(2)
        }
    }

    private fun AmountInputViewModel.loaded() = apply {
        // Both conditions are required: leaving INITIAL alone does not show that the loading flag
        // has dropped.
        awaitUntil { uiState.value.dataState != DataState.INITIAL && !uiState.value.isLoading }
    }

    /**
     * Typing is sent as a ScreenLoadedEvent that carries the text.
     */
    private fun AmountInputViewModel.type(text: String) = setEvent(Event.ScreenLoadedEvent(text))

    @Test
    fun amountIsCappedByTheAvailableBalance() {
        val vm = transfer().loaded()
        assertEquals(DataState.SUCCESS, vm.uiState.value.dataState)
        assertSame(wallet, vm.uiState.value.user)

        vm.type("1500")
        assertTrue(vm.isProceedEnabled())
        vm.type("1500.01")
        assertFalse(vm.isProceedEnabled())
        vm.type("0")
        assertFalse(vm.isProceedEnabled())
        vm.type("12")
        assertTrue(vm.isProceedEnabled())
        vm.type("x")
        // Text that is not a number clears the amount to "" rather than keeping "x".
        assertEquals("", vm.amountText)
        assertFalse(vm.isProceedEnabled())
    }

    @Test
    fun proceedCarriesWalletBalanceAndTypedAmountAndRetryKeepsTheAmount() = runTest {
        val vm = transfer().loaded()
        // Suggestions arrive apart from dataState, so they are waited for on their own.
        awaitUntil { vm.getSuggestedAmountsForUi().isNotEmpty() }
        vm.type("1200.50")

        vm.setEvent(Event.OtpRetryEvent)
        // The retry fetches all three once more, which takes each count to 2.
        awaitUntil { balances.calls.get() == 2 && wallets.calls.get() == 2 && suggestions.calls.get() == 2 }
        vm.loaded()
        // The typed amount survives the reload.
        assertEquals("1200.50", vm.amountText)
        assertTrue(vm.isProceedEnabled())

        vm.setEvent(Event.OtpSubmitEvent)
        // effects.first() suspends until the navigation effect is emitted.
        assertEquals(Effect.NavigationEffect.ToPinInput(wallet, balance, "1200.50"), vm.effects.first())
    }

    @Test
    fun aFailedBalanceIsTheOneErrorWhateverTheWalletAnswers() = runTest {
        val balanceError = InternalServerException(code = 500, message = "balance down", desc = "balance down")
        balances.answer = Result.Failure(balanceError)
        // Both loads fail, yet only the balance error is reported.
        wallets.answer = Result.Failure(ConnectivityException())

        val vm = transfer()

        assertSame(balanceError, (vm.effects.first() as Effect.ErrorEffect).error)
        assertEquals(DataState.FAILED, vm.uiState.value.dataState)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun aFailedWalletFailsTheScreen() = runTest {
        val walletError = ConnectivityException()
        wallets.answer = Result.Failure(walletError)

        val vm = transfer()

        assertSame(walletError, (vm.effects.first() as Effect.ErrorEffect).error)
        assertEquals(DataState.FAILED, vm.uiState.value.dataState)
    }

    @Test
    fun failedSuggestionsAreOnlyLogged() = runTest {
        suggestions.answer = Result.Failure(ConnectivityException())
        val vm = transfer().loaded()
        // A failed suggestions load leaves the screen at SUCCESS with no suggestions, and
        // proceeding still works.
        awaitUntil { suggestions.calls.get() == 1 }

        assertEquals(DataState.SUCCESS, vm.uiState.value.dataState)
        assertEquals(emptyList<Any>(), vm.getSuggestedAmountsForUi())
        vm.type("100")
        vm.setEvent(Event.OtpSubmitEvent)
        assertEquals(Effect.NavigationEffect.ToPinInput(wallet, balance, "100"), vm.effects.first())
    }

    @Test
    fun requestTakesAnyPositiveAmountWithoutABalanceCap() = runTest {
        // The request screen reads the user (User2 as JSON) and its labels from SavedStateHandle;
        // it has no balance source.
        val vm = amountinput2.AmountInputViewModel(
            GetSuggestedAmountsUseCase(suggestions, FakeSessions()),
            SetEventUseCase(NoEvents),
            TestDispatchers,
            "Something went wrong",
            SavedStateHandle(
                mapOf(
                    "USER" to GsonHelper.toJson2(wallet, User2::class.java),
                    "REQUEST_LABEL" to "Request money",
                    "REQUEST_TYPE" to "B2B_REQUEST",
                    "EVENT_TYPE" to "request",
                )
            ),
        )

        // There is no upper bound: 1000000 is valid here although the transfer's balance is 1500;
        // zero, negatives and non-numbers fail.
        for ((text, valid) in listOf("0.5" to true, "1000000" to true, "0" to false, "-5" to false, "x" to false)) {
            vm.setEvent(PinInput.AmountAction.InputAmount(text))
            assertEquals(text, valid, vm.isAmountValid)
        }
        vm.setEvent(PinInput.AmountAction.InputAmount("0.5"))
        vm.setEvent(PinInput.AmountAction.Confirm)
        val next = vm.effects.first() as PinInput.Effect.Navigation.ToPinInput
        // The effect carries the saved-state values together with the typed amount.
        assertEquals(listOf("B2B_REQUEST", "Request money", "request", "0.5"), listOf(next.requestType, next.requestLabel, next.eventType, next.inputAmount))
        assertEquals("01812345678", next.user.number)
    }
}
