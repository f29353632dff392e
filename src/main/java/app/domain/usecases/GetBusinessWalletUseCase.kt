/*
 * Gets a session and, if that succeeds, fetches a User2 status for it on the IO dispatcher that
 * the base class switches to.
 */
package app.domain.usecases

import api.session.StatusApi
import api.session.TokenApi
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.model.User2

class GetBusinessWalletUseCase @Inject
constructor(
    private val sessionRepository: TokenApi,
    private val businessWalletRepository: StatusApi,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<User2>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: Unit): Result<User2> {
        // Either branch's Result is returned as is: neither the session failure nor the status
        // result is rewrapped.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Failure -> sessionResult
            is Result.Success -> businessWalletRepository.fetchStatus(sessionResult.value)
        }
    }
}
