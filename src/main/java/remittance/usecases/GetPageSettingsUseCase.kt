/*
 * Fetches a session and, only on success, asks the page-settings repository for page settings
 * keyed by the string parameter, returning its Boolean result.
 */
package remittance.usecases

import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import javax.inject.Inject
import repository.PageSettingsRepository

class GetPageSettingsUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider,
) : UseCase<String, Result<Boolean>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<Boolean> {
        // A session Failure is returned as it is, so the repository is not called without a
        // session.
        return when (val session = sessionRepository.fetchSession()) {
            is Success -> pageSettingsRepository.getPageSettings(session.value, params)
            is Failure -> session
        }
    }
}
