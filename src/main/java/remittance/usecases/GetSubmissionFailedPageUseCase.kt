/*
 * Gets the SubmissionFailedPage in two steps: a session from TokenApi, then a repository lookup
 * with that session and the caller's string. The base UseCase is given the IO dispatcher at
 * construction.
 */
package remittance.usecases

import api.session.TokenApi
import app.checkout2.SubmissionFailedPage
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import repository.PageSettingsRepository
import javax.inject.Inject

class GetSubmissionFailedPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<SubmissionFailedPage>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {

    /**
     * The when has no else branch, so it handles Result only through its Success and Failure
     * cases.
     */
    override suspend fun run(params: String): Result<SubmissionFailedPage> =
        when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> {
                val session = result.value
                pageSettingsRepository.getSubmissionFailedPage(session, params)
            }

            is Result.Failure -> {
                result
            }
        }
}
