/*
 * Validates a customer by first checking that a session can be fetched, then fetching that
 * customer's accounts for the given string as a pair of a string and a SavingsScheme list. The
 * session value itself is discarded, and only its failure matters. Only one failure case is
 * rewritten into a CustomerError; all other failures and successes are returned unchanged.
 */
package app.mongo

import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.errors.CustomerError
import app.error2.InternalServerException
import javax.inject.Inject
import app.finance.SavingsScheme
import app.session.api.CustomerAccountSource
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import api.session.TokenApi as SessionRepository

class ValidateCustomerUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val customerValidationRepository: CustomerAccountSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<Pair<String, List<SavingsScheme>>>>(
    dispatcherProvider.defaultDispatcher()
) {
    override suspend fun run(params: String): Result<Pair<String, List<SavingsScheme>>> {
        // Only proceeds when a session is available
        when (val result = sessionRepository.fetchSession()) {
            is Success -> Unit
            is Failure -> return result
        }
        // Unlike account creation, the session is not passed on, and only params reach the account
        // lookup.
        return when (val result = customerValidationRepository.fetchCustomerAccounts(params)) {
            is Success -> result
            is Failure -> when (result.error) {
                is InternalServerException -> {
                    // This is an exact, case-sensitive match, so any other desc on an
                    // InternalServerException falls through to the else branch.
                    if (result.error.desc == "invalid_customer") {
                        // Only the message is carried into CustomerError, and the original desc is
                        // dropped.
                        Failure(
                            CustomerError(
                                message = result.error.message
                            )
                        )
                    } else {
                        // Returns the unmatched InternalServerException failure without rewrapping
                        // it.
                        result
                    }
                }

                else -> result
            }
        }
    }
}
