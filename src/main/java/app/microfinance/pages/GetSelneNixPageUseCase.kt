/*
 * Loads a SelneNixPage for a string key by fetching the session, then calling the gateway's
 * getOrderHistory with the key and session value; a session failure ends the call early.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.pages2.SelneNixPage
import app.store.TransactionGateway

class GetSelneNixPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<SelneNixPage>?>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<SelneNixPage>? {
        // The when has no else branch, so a further Result subtype would need its own branch here
        // before this compiles.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> pageSettingsRepository.getOrderHistory(params, sessionResult.value)
            is Result.Failure -> sessionResult
        }
    }
}
