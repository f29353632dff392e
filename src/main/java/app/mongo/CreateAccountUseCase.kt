/*
 * Creates an account in two steps: it fetches a session, then requests session headers for the
 * given string and that session, returning them as a string map. If the session fetch fails, that
 * failure is returned at once. A failed header request is re-wrapped by its desc code, and every
 * other outcome passes through.
 */
package app.mongo

import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.errors.GatewayError
import app.errors.ServiceError
import javax.inject.Inject
import app.session.api.SessionDataSource
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import api.session.TokenApi as SessionRepository

class CreateAccountUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val accountCreationRepository: SessionDataSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<Map<String, String>>>(
    dispatcherProvider.defaultDispatcher()
) {

    override suspend fun run(params: String): Result<Map<String, String>> {
        // The Failure is returned as is, so the header request is never made without a session.
        val session = when (val result = sessionRepository.fetchSession()) {
            is Success -> result.value
            is Failure -> return result
        }
        var result = accountCreationRepository.fetchSessionHeaders(params, session)

        // Map known error codes to dedicated error types
        if (result is Failure) {
            // Only these two codes are mapped; any other desc leaves the original Failure
            // untouched.
            when (result.error.desc) {
                "nominee_and_customer_are_same_person" -> {
                    // Keeps the original message and desc and changes only the error type to
                    // ServiceError.
                    result = Failure(
                        ServiceError(
                            message = result.error.message,
                            desc = result.error.desc
                        )
                    )
                }

                "fi_timeout" -> {
                    // Same rewrap for the fi_timeout code, using GatewayError instead.
                    result = Failure(
                        GatewayError(
                            message = result.error.message,
                            desc = result.error.desc
                        )
                    )
                }
            }
        }

        return result
    }
}
