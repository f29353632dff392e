/*
 * Passes a screen name to the screen service and returns Success(Unit) once the call completes.
 */
package app.domain.usecases

import app.result.Result
import app.result.Result.Success
import api.session.ScreenApi
import javax.inject.Inject

class SetScreenNameUseCase @Inject constructor(
    private val screenNameRepository: ScreenApi
) : UseCase<String, Result<Unit>>() {

    override suspend fun run(params: String): Result<Unit> {
        // An exception thrown here propagates out of run, so the Success below is reached only
        // after a normal return.
        screenNameRepository.setScreenName(params)
        return Success(Unit)
    }
}
