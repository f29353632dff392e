/*
 * Fetches a session and, only if that succeeds, asks the service-info source for a Balance using
 * that session and the given String; runs on the base class's default dispatcher, since no
 * dispatcher is passed.
 */
package app.domain.usecases

import api.session.ServiceInfoApi
import api.session.TokenApi
import app.result.Result
import javax.inject.Inject
import app.model.Balance

class GetBalanceUseCase @Inject constructor(
    private val balanceRepository: ServiceInfoApi,
    private val sessionRepository: TokenApi
) : UseCase<String, Result<Balance>>() {

    override suspend fun run(params: String): Result<Balance> {
        // A session failure returns straight away, so fetchServiceInfo is never called without a
        // session.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Failure -> Result.Failure(sessionResult.value)
            is Result.Success -> when (val balance = balanceRepository.fetchServiceInfo(sessionResult.value, params)) {
                is Result.Failure -> Result.Failure(balance.value)
                is Result.Success -> Result.Success(balance.value)
            }
        }
    }
}
