package savings

import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.InternalServerException
import app.finance.SavingsScheme
import app.mongo.ValidateCustomerUseCase
import app.result.Result
import app.savings.SavingsScreen.Effect
import app.savings.SavingsScreen.Event
import app.session.api.CustomerAccountSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The savings customer check: the number's rule and what the back end's answer leads to. */
class SavingsCustomerCheckTest {

    @get:Rule
    val main = MainDispatcherRule()

    private val schemes = "S1" to listOf(SavingsScheme("DPS", 1, "Deposit scheme", "", ""))

    /**
     * Records each number looked up, so the tests can check whether a lookup happened.
     */
    private class Accounts(private val answer: Result<Pair<String, List<SavingsScheme>>>) : CustomerAccountSource {
        val lookups = mutableListOf<String>()
        override suspend fun fetchCustomerAccounts(customerMsisdn: String): Result<Pair<String, List<SavingsScheme>>> {
            lookups += customerMsisdn
            return answer
        }
    }

    private fun viewModel(accounts: Accounts, sessions: FakeSessions = FakeSessions()) =
        CustomerInputViewModel(ValidateCustomerUseCase(sessions, accounts, TestDispatchers), NoEvents, TestDispatchers).apply {
            // The page's rule is "01" followed by nine digits, eleven characters in all.
            setEvent(Event.Init("01\\d{9}"))
        }

    @Test
    fun numberMustMatchThePagesRuleWhole() {
        val vm = viewModel(Accounts(Result.Success(schemes)))
        // The rule must match the whole input: ten digits, twelve digits, a leading character and
        // empty input all fail.
        for (number in listOf("0171234567", "017123456789", "x01712345678", "")) {
            vm.setEvent(Event.Input(number))
            assertFalse(number, vm.isValid)
        }
        vm.setEvent(Event.Input("01712345678"))
        assertTrue(vm.isValid)
    }

    @Test
    fun knownCustomerGoesOnToTheSavingsTypes() = runTest {
        val accounts = Accounts(Result.Success(schemes))
        val vm = viewModel(accounts)
        vm.setEvent(Event.Input("01712345678"))

        // Cancel is the event that submits the number here.
        vm.setEvent(Event.Cancel)

        assertEquals(Effect.Route.ToSavingsType("01712345678", schemes), vm.effects.first())
        assertEquals(listOf("01712345678"), accounts.lookups)
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun invalidCustomerShowsTheServersMessageInASheet() = runTest {
        // Only a 400 with desc invalid_customer leads to a bottom sheet with the server's message.
        val vm = viewModel(Accounts(Result.Failure(InternalServerException(code = 400, message = "Not a customer", desc = "invalid_customer"))))
        vm.setEvent(Event.Input("01712345678"))

        vm.setEvent(Event.Cancel)

        assertEquals(Effect.ShowBottomSheet("Not a customer"), vm.effects.first())
    }

    @Test
    fun otherFailuresAreAGenericError() = runTest {
        // A 400 with another desc, an ApiException with the same desc but a different class, and a
        // lost connection all become a generic error.
        for (error in listOf(
            InternalServerException(code = 400, message = "Blocked", desc = "customer_blocked"),
            ApiException(message = "invalid", desc = "invalid_customer"),
            ConnectivityException(),
        )) {
            val vm = viewModel(Accounts(Result.Failure(error)))
            vm.setEvent(Event.Input("01712345678"))

            vm.setEvent(Event.Cancel)

            assertSame(error, (vm.effects.first() as Effect.GenericError).exception)
        }
    }

    @Test
    fun sessionFailureIsPassedOnWithoutALookup() = runTest {
        val noSession = ApiException(message = "no session", desc = "no session")
        val accounts = Accounts(Result.Success(schemes))
        // The session's failure is passed on as the same instance, and no lookup is made.
        val vm = viewModel(accounts, FakeSessions(Result.Failure(noSession)))
        vm.setEvent(Event.Input("01712345678"))

        vm.setEvent(Event.Cancel)

        assertSame(noSession, (vm.effects.first() as Effect.GenericError).exception)
        assertTrue(accounts.lookups.isEmpty())
    }
}
