/*
 * Fetches a session through TokenApi and, only when that succeeds, asks PageSettingsRepository for
 * the SelneNixPage using that session and the caller's string.
 */
package remittance.usecases

import api.session.TokenApi
import app.checkout2.SelneNixPage
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import repository.PageSettingsRepository
import javax.inject.Inject

class GetSelneNixPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<SelneNixPage>>(
    dispatcher = dispatcherProvider.ioDispatcher()
) {

    override suspend fun run(params: String): Result<SelneNixPage> =
        when (val result = sessionRepository.fetchSession()) {
            is Result.Success -> {
                val session = result.value
                // The incoming string goes to the repository unchanged, after the session.
                pageSettingsRepository.getSelneNixPage(session, params)
            }

            is Result.Failure -> {
                // A session failure is returned as is, so the repository is never called.
                result
            }
        }
}
