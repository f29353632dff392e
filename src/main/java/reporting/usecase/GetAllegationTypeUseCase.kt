/*
 * Looks up allegation types for a caller-supplied string, using the session data as the first
 * argument to the report source. It gives the IO dispatcher to the UseCase base.
 */
package reporting.usecase

import api.session.TokenApi
import app.jalnenor.model.AllegationType
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.domain.usecases.UseCase
import auth.dashboard.ReportSource

class GetAllegationTypeUseCase @Inject constructor(
    private val sessionRepository: TokenApi,
    private val allegationTypeRepository: ReportSource,
    dispatcherProvider: DispatcherProvider
) : UseCase<String, Result<List<AllegationType>>>(dispatcherProvider.ioDispatcher()) {

    override suspend fun run(params: String): Result<List<AllegationType>> {
        // Either result is passed through as is: on success the report source's list result, on
        // failure the session failure, without calling fetchReports.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Success -> allegationTypeRepository.fetchReports(
                sessionResult.data,
                params
            )

            is Result.Failure -> sessionResult
        }
    }
}
