/*
 * Loads a PinInputPage on the IO dispatcher. It fetches the session, then asks the gateway's
 * getOrderPayment with the string parameter and the session data.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.pages2.PinInputPage
import app.store.TransactionGateway
import javax.inject.Inject

class GetPinInputPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<PinInputPage>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: String): Result<PinInputPage> {
        // Session failure is returned as the page result without reaching the gateway.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.getOrderPayment(params, sessionResult.data)
            }
            is Result.Failure -> sessionResult
        }
    }
}
