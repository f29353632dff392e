package app.domain.usecases

import api.session.ScreenApi
import app.di.core.InjectionTarget

class GetScreenNameUseCase @InjectionTarget constructor(
    private val screenNameRepository: ScreenApi
) : UseCase<Unit, String>() {
    /**
     * Returns a plain String rather than a Result; no session is needed.
     */
    override suspend fun run(params: Unit): String {
        return screenNameRepository.getScreenName()
    }
}
