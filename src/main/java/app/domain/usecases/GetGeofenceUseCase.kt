/*
 * Sends the given LatLong's latitude and longitude, together with a freshly fetched session, to
 * the location source and returns the resulting Geofence; runs on the IO dispatcher.
 */
package app.domain.usecases

import api.session.LocationApi
import api.session.TokenApi
import app.common.DispatcherProvider
import app.result.Result
import javax.inject.Inject
import app.model.Geofence
import app.model2.LatLong

class GetGeofenceUseCase @Inject constructor(
    private val geofenceRepository: LocationApi,
    private val sessionRepository: TokenApi,
    dispatcherProvider: DispatcherProvider
) : UseCase<LatLong, Result<Geofence>>(dispatcherProvider.ioDispatcher()) {
    override suspend fun run(params: LatLong): Result<Geofence> {
        // If the session fetch fails, its failure value is returned and updateLocation is skipped.
        return when (val sessionResult = sessionRepository.fetchSession()) {
            is Result.Failure -> Result.Failure(sessionResult.value)
            is Result.Success -> when (val geofence = geofenceRepository.updateLocation(
                session = sessionResult.value,
                latitude = params.latitude,
                longitude = params.longitude
            )) {
                is Result.Failure -> Result.Failure(geofence.value)
                is Result.Success -> Result.Success(geofence.value)
            }
        }
    }
}
