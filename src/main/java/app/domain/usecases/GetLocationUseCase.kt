/*
 * Returns the LocationData config in a single call with no session, running on the IO dispatcher
 * through the base class's withContext.
 */
package app.domain.usecases

import api.session.ConfigApi
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.model.LocationData

class GetLocationUseCase @Inject constructor(
    private val locationRepository: ConfigApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<Unit, Result<LocationData>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: Unit): Result<LocationData> = locationRepository.fetchConfig()
}
