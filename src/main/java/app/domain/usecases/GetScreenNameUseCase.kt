/*
 * Returns the screen name as a plain String, not wrapped in Result, on the default dispatcher.
 */
package app.domain.usecases

import api.session.ScreenApi
import javax.inject.Inject

class GetScreenNameUseCase @Inject constructor(
    private val screenNameRepository: ScreenApi
) : UseCase<Unit, String>() {
    override suspend fun run(params: Unit): String {
        return screenNameRepository.getScreenName()
    }
}
