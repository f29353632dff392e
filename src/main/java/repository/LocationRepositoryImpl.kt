package repository

import api.session.ConfigApi
import app.location3.LocationService
import app.model.LocationData
import app.result.Result
import app.util5.ErrorWrapper

class LocationRepositoryImpl(
    private val locationService: LocationService,
    private val errorMapper: ErrorWrapper,
) : ConfigApi {
    override suspend fun fetchConfig(): Result<LocationData> {
        return try {
            // No location is a failure. A null provider becomes an empty string, so LocationData always holds a non-null
            // provider.
            locationService.getCurrentLocation()!!.let {
                Result.Success(
                    LocationData(
                        latitude = it.latitude,
                        longitude = it.longitude,
                        altitude = it.altitude,
                        provider = it.provider ?: ""
                    )
                )
            }
        } catch (exception: Throwable) {
            // Any Throwable from the location service is returned as a Failure, not rethrown.
            Result.Failure(errorMapper.toFailure(exception))
        }
    }

}
