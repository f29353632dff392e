/*
 * Fetches the current session and then loads the amount input page settings for the given string,
 * running on the IO dispatcher handed to the UseCase base. The repository's Result is returned as
 * is, and a session failure short-circuits the call.
 */
package remittance.usecases

import app.checkout2.AmountInputPage
import app.common.DispatcherProvider
import javax.inject.Inject
import repository.PageSettingsRepository
import app.result.Result
import api.session.TokenApi
import app.domain.usecases.UseCase

class GetAmountInputPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<AmountInputPage>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<AmountInputPage> {
        // Only a successful session reaches the repository; otherwise the session failure itself
        // is the result.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.getAmountInputPage(sessionResult.value, params)
            }

            is Result.Failure -> sessionResult
        }
    }
}
