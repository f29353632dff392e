/*
 * Fetches a session and, only when it succeeds, loads the PIN input page for the string parameter
 * from the page-settings repository with that session value.
 */
package remittance.usecases

import api.session.TokenApi
import app.checkout2.PinInputPage
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import javax.inject.Inject
import repository.PageSettingsRepository

class GetPinInputPageUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val pageSettingsRepository: PageSettingsRepository,
    private val dispatcherProvider: DispatcherProvider,
) : UseCase<String, Result<PinInputPage>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<PinInputPage> {
        // On a failed session fetch, that Failure itself becomes the result and no page is
        // requested.
        return when (val session = sessionRepository.fetchSession()) {
            is Success -> pageSettingsRepository.getPinInputPage(session.value, params)
            is Failure -> session
        }
    }
}
