/*
 * Fetches the account through the account repository and returns it to callers as a Result holding
 * the app settings.
 */
package app.domain.usecases

import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import api.session.AccountRepository
import javax.inject.Inject
import app.model.AppSettings

class GetAppSettingsUseCase @Inject constructor(
    private val appSettingsRepository: AccountRepository,
) : UseCase<Unit, Result<AppSettings>>() {
    override suspend fun run(params: Unit): Result<AppSettings> {
        with(appSettingsRepository.fetchAccount()) {
            // Both branches build a new Result with the same payload, so callers see either the
            // fetched settings or the repository's exception.
            return when (this) {
                is Success -> Success(this.value)
                is Failure -> Failure(this.exception)
            }
        }
    }
}
