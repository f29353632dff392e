package savings.summary

import app.common.FakeSessions
import app.common.MainDispatcherRule
import app.common.NoEvents
import app.common.TestDispatchers
import app.common.backEndUpdateTime
import app.common.shownUpdateTime
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.errors.ServiceError
import app.model.Session
import app.mongo.CreateAccountUseCase
import app.result.Result
import app.session.api.SessionDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import savings.summary.SummaryContract.SummaryEffect
import savings.summary.SummaryContract.SummaryEvent

/** The savings account request's outcome: which back-end errors are shown as they are and which end the flow. */
class AccountCreationErrorsTest {

    @get:Rule
    val main = MainDispatcherRule()

    /**
     * fetchSessionHeaders stands as the creation call; it receives the scheme id sent with
     * Confirm.
     */
    private class Creations(private val answer: Result<Map<String, String>>) : SessionDataSource {
        val requests = mutableListOf<String>()
        override suspend fun fetchSessionHeaders(sessionId: String, session: Session): Result<Map<String, String>> {
            requests += sessionId
            return answer
        }
    }

    /**
     * Confirm("S1") is sent at once, so each test only reads the outcome.
     */
    private fun confirm(creations: Creations, sessions: FakeSessions = FakeSessions()): SummaryViewModel =
        SummaryViewModel(CreateAccountUseCase(sessions, creations, TestDispatchers), NoEvents, TestDispatchers).apply {
            setEvent(SummaryEvent.Confirm("S1"))
        }

    private suspend fun outcomeOf(error: ApiException): SummaryEffect {
        val vm = confirm(Creations(Result.Failure(error)))
        // Every failure must also turn loading off.
        return vm.effects.first().also { assertFalse(vm.uiState.value.isLoading) }
    }

    @Test
    fun createdAccountGoesToSuccess() = runTest {
        val creations = Creations(Result.Success(mapOf("accountNo" to "A1")))

        assertEquals(SummaryEffect.Outcome.ToSuccess(mapOf("accountNo" to "A1")), confirm(creations).effects.first())
        assertEquals(listOf("S1"), creations.requests)
    }

    @Test
    fun sameNomineeAndCustomerIsShownAsAServiceError() = runTest {
        // This 400 desc is turned into a ServiceError that keeps the server's message and desc.
        val effect = outcomeOf(InternalServerException(code = 400, message = "Nominee is the customer", desc = "nominee_and_customer_are_same_person"))

        val shown = (effect as SummaryEffect.GenericError).exception
        assertTrue(shown is ServiceError)
        assertEquals("Nominee is the customer", shown.message)
        assertEquals("nominee_and_customer_are_same_person", shown.desc)
    }

    @Test
    fun gatewayTimeoutIsShownWithItsMessage() = runTest {
        // A 504 becomes exactly ApiException, not a subclass, and keeps its message and desc.
        val effect = outcomeOf(InternalServerException(code = 504, message = "Bank did not answer", desc = "fi_timeout"))

        val shown = (effect as SummaryEffect.GenericError).exception
        assertEquals(ApiException::class.java, shown.javaClass)
        assertEquals("Bank did not answer", shown.message)
        assertEquals("fi_timeout", shown.desc)
    }

    @Test
    fun sessionAndConnectionErrorsAreShownAsTheyAre() = runTest {
        // These four error types reach the screen as the same instance.
        for (error in listOf(
            ForbiddenException(message = "forbidden", desc = "forbidden"),
            UnauthorizedException(message = "expired", desc = "expired", updateTime = backEndUpdateTime),
            ServiceUnavailableException(message = "maintenance", desc = "maintenance"),
            ConnectivityException(),
        )) {
            assertSame(error, (outcomeOf(error) as SummaryEffect.GenericError).exception)
        }
    }

    @Test
    fun anyOtherFailureEndsTheFlowWithItsTime() = runTest {
        // Any other failure ends the flow with ToFail, carrying the back-end time in its shown
        // form.
        for (error in listOf(
            InternalServerException(code = 500, message = "down", desc = "down", updateTime = backEndUpdateTime),
            ApiException(message = "refused", desc = "account_exists", updateTime = backEndUpdateTime),
        )) {
            assertEquals(SummaryEffect.Outcome.ToFail(mapOf("updateTime" to shownUpdateTime)), outcomeOf(error))
        }
    }

    @Test
    fun sessionFailureSendsNoRequest() = runTest {
        val creations = Creations(Result.Success(emptyMap()))
        val noSession = ConnectivityException()

        // When the session fails, its error is shown and no creation request is made.
        val vm = confirm(creations, FakeSessions(Result.Failure(noSession)))

        assertSame(noSession, (vm.effects.first() as SummaryEffect.GenericError).exception)
        assertTrue(creations.requests.isEmpty())
    }
}
