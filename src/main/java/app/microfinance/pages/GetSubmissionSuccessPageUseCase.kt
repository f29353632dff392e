/*
 * Loads a submission success page for a string key: the session is fetched first, and only on
 * success are the key and session value passed to the gateway's getOrderDetails.
 */
package app.microfinance.pages

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.UseCase
import app.pages2.SubmissionSuccessPage
import app.store.TransactionGateway

/**
 * dispatcherProvider is not kept as a field; only its IO dispatcher is handed to the UseCase base
 * class.
 */
class GetSubmissionSuccessPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: TransactionGateway,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<SubmissionSuccessPage>?>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<SubmissionSuccessPage>? {
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> pageSettingsRepository.getOrderDetails(params, sessionResult.value)
            is Result.Failure -> sessionResult
        }
    }
}
