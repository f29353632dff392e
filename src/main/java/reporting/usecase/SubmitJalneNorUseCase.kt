/*
 * Submits a JalneNor through the dashboard source, first fetching the session and passing its data
 * along. The String result comes from reportActivity.
 */
package reporting.usecase

import api.session.TokenApi
import app.jalnenor.model.JalneNor
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase
import auth.dashboard.DashboardSource

class SubmitJalneNorUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val jalneNorRepository: DashboardSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<JalneNor, Result<String>>(dispatcherProvider.ioDispatcher())
{
    override suspend fun run(params: JalneNor): Result<String>
    {
        // reportActivity is reached only on a successful session fetch. Otherwise the session
        // failure is returned unchanged.
        return when (val sessionResult = sessionRepository.fetchSession())
        {
            is Result.Success -> jalneNorRepository.reportActivity(sessionResult.data, params)
            is Result.Failure -> sessionResult
        }
    }
}
