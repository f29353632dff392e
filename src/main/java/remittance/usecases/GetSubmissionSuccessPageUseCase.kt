/*
 * Produces the SubmissionSuccessPage: fetchSession must succeed first, and its value plus the
 * string parameter are then handed to PageSettingsRepository, whose Result is returned directly.
 */
package remittance.usecases

import api.session.TokenApi
import app.checkout2.SubmissionSuccessPage
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import repository.PageSettingsRepository
import javax.inject.Inject

class GetSubmissionSuccessPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<SubmissionSuccessPage>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {

    override suspend fun run(params: String): Result<SubmissionSuccessPage> =
        when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> {
                val session = result.value
                // No extra wrapping happens here, so a repository failure reaches the caller
                // exactly as the repository returned it.
                pageSettingsRepository.getSubmissionSuccessPage(session, params)
            }

            is Result.Failure -> {
                // Session errors stop the run here, before any page request.
                result
            }
        }
}
