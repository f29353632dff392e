/*
 * Loads the JalneNorSettings straight from the dashboard source, taking no input and skipping the
 * session step that the other use cases take first.
 */
package reporting.usecase

import app.jalnenor.model.JalneNorSettings
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase
import auth.dashboard.DashboardSource

class FetchJalneNorUseCase @Inject constructor(
    private val jalneNorRepository: DashboardSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<JalneNorSettings>>(dispatcherProvider.ioDispatcher())
{
    override suspend fun run(params: Unit): Result<JalneNorSettings>
    {
        return jalneNorRepository.fetchDashboard()
    }
}
