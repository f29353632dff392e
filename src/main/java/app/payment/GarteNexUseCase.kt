package app.payment

import api.session.TokenApi
import app.common.DispatcherProvider
import app.domain.usecases.UseCase
import app.request2.RequestHandler
import app.result.Result
import javax.inject.Inject

/**
 * Sends a B2B request for the current session; on success holds the back end's update time.
 */
class GarteNexUseCase @Inject constructor(
    private val garteNexRepository: RequestHandler,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider,
) : UseCase<GarteNexParam, Result<String>>(dispatcherProvider.ioDispatcher()) {

    /**
     * Runs on the IO dispatcher. When the session fetch fails, that failure is returned as is and
     * execute is never called.
     */
    override suspend fun run(params: GarteNexParam): Result<String> =
        when (val session = sessionRepository.fetchSession()) {
            is Result.Success -> garteNexRepository.execute(session.data, params)
            is Result.Failure -> session
        }
}
