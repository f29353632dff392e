/*
 * Loads a ProductDetailsPage on the IO dispatcher by fetching the session and then calling the
 * gateway's getOrderRefund with the string parameter and the session data.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.pages2.ProductDetailsPage
import app.store.TransactionGateway
import javax.inject.Inject

class GetProductDetailsPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<ProductDetailsPage>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: String): Result<ProductDetailsPage> {
        // If the session fetch fails, that failure is the result and getOrderRefund never runs.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.getOrderRefund(params, sessionResult.data)
            }
            is Result.Failure -> sessionResult
        }
    }
}
