/*
 * Loads a products page for a string key by fetching the session first, then passing the key and
 * the session value to the gateway's getOrderItems, with the IO dispatcher given to the UseCase
 * base.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.pages2.ProductsPage
import app.store.TransactionGateway

class GetProductsPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<ProductsPage>?>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<ProductsPage>? {
        // A failed session fetch is returned as the page result, so the gateway is never called
        // without a session value.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> pageSettingsRepository.getOrderItems(params, sessionResult.value)
            is Result.Failure -> sessionResult
        }
    }
}
