/*
 * Loads a CustomerInputPage on the IO dispatcher by fetching the session and then calling the
 * gateway's getOrderSummary with the string parameter and the session data.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.pages2.CustomerInputPage
import app.store.TransactionGateway
import javax.inject.Inject

class GetCustomerInputPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<CustomerInputPage>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: String): Result<CustomerInputPage> {
        // On session failure that failure becomes the result directly, and getOrderSummary is
        // skipped.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.getOrderSummary(params, sessionResult.data)
            }
            is Result.Failure -> sessionResult
        }
    }
}
