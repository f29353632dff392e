/*
 * Runs on the IO dispatcher: it fetches the session first and, only when that succeeds, passes the
 * string parameter and session data to the gateway's cancelOrder, returning its Boolean result.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.store.TransactionGateway
import javax.inject.Inject

class FetchPageSettingsUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<Boolean>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: String): Result<Boolean> {
        // A failed session fetch is returned unchanged, so the gateway is never called.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.cancelOrder(params, sessionResult.data)
            }
            is Result.Failure -> sessionResult
        }
    }
}
