/*
 * Loads a ZalviViaPage for a string key by fetching the session, then calling the gateway's
 * getOrderStatus with the key and session value, under the IO dispatcher.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.pages2.ZalviViaPage
import app.store.TransactionGateway

class GetZalviViaPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<ZalviViaPage>?>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<ZalviViaPage>? {
        // On failure the session's own Failure becomes this page's result, so callers cannot tell
        // it apart from a gateway failure by type.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> pageSettingsRepository.getOrderStatus(params, sessionResult.value)
            is Result.Failure -> sessionResult
        }
    }
}
