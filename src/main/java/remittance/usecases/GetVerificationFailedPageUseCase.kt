/*
 * Resolves the VerificationFailedPageState by fetching a session and then querying
 * PageSettingsRepository with it and the string parameter. Any session failure is passed back
 * without a repository call.
 */
package remittance.usecases

import api.session.TokenApi
import app.checkout2.VerificationFailedPageState
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import repository.PageSettingsRepository
import javax.inject.Inject

/**
 * All three dependencies are injected. dispatcherProvider is read only in the superclass call,
 * where it supplies the IO dispatcher.
 */
class GetVerificationFailedPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<VerificationFailedPageState>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {

    override suspend fun run(params: String): Result<VerificationFailedPageState> =
        when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> {
                val session = result.value
                pageSettingsRepository.getVerificationFailedPage(session, params)
            }

            is Result.Failure -> {
                result
            }
        }
}
