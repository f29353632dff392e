/*
 * Loads a GardaLinPage on the IO dispatcher. It fetches the session first, then calls the
 * gateway's getOrderShipping with the string parameter and the session data.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.pages2.GardaLinPage
import app.store.TransactionGateway
import javax.inject.Inject

class GetGardaLinPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<GardaLinPage>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: String): Result<GardaLinPage> {
        // A session failure short-circuits here, so no shipping request is made.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.getOrderShipping(params, sessionResult.data)
            }
            is Result.Failure -> sessionResult
        }
    }
}
