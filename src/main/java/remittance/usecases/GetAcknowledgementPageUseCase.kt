/*
 * Fetches the current session and then loads the acknowledgement page settings with that session
 * and the given string, running on the IO dispatcher handed to the UseCase base. The repository's
 * Result is returned unchanged, and a session failure is returned in its place.
 */
package remittance.usecases

import app.checkout2.AcknowledgementPage
import app.common.DispatcherProvider
import javax.inject.Inject
import repository.PageSettingsRepository
import app.result.Result
import api.session.TokenApi
import app.domain.usecases.UseCase

class GetAcknowledgementPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<AcknowledgementPage>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<AcknowledgementPage> {
        // A session failure is passed on as the same object, so page settings are never requested
        // without a session.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> {
                pageSettingsRepository.getAcknowledgementPage(sessionResult.value, params)
            }

            is Result.Failure -> sessionResult
        }
    }
}
