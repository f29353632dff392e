/*
 * Resolves a geofence status for a location and delivers it through callbacks supplied by the
 * caller. fetchCurrentLocation stores a successful location read in lastGeofence.
 * fetchGeofenceStatus uses that stored location when there is one; otherwise it reads the location
 * itself. It then hands the coordinates to requestForGeofenceStatus, which calls the geofence use
 * case. A failed location read is reported as a success carrying a default status, and only a
 * failed geofence request reaches onGeofenceFetchFailed.
 */
package app.common

import app.result.Result
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.error2.ApiException
import app.error2.PermissionDeniedException
import app.model.Geofence
import app.model.LocationData
import app.model2.LatLong

class GeofenceManagerImpl(
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase
) : GeofenceManager {

    /**
     * Only fetchCurrentLocation sets this and nothing clears it, so once it is filled every later
     * status request reuses that same location.
     */
    private var lastGeofence: LocationData? = null

    // Reported when geofencing is disabled or no geofence could be requested
    private val defaultStatus = Geofence(
        allowedDistance = 0,
        deviatedDistance = -1.0,
        trxOutsideAgentLocation = "UNAVAILABLE"
    )

    /**
     * onLoading wraps the use-case call, so loading is reported as false before either result
     * callback runs.
     */
    private suspend fun requestForGeofenceStatus(
        latitude: Double,
        longitude: Double,
        onLoading: (isLoading: Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    ) {
        onLoading(true)
        val geofenceResult = getGeofenceUseCase(
            LatLong(
                latitude = latitude,
                longitude = longitude
            )
        )
        onLoading(false)
        when (geofenceResult) {
            is Result.Success -> {
                // The result's three fields replace the defaults; any other Geofence fields keep
                // their defaultStatus values.
                onGeofenceFetchSuccess(
                    defaultStatus.copy(
                        allowedDistance = geofenceResult.value.allowedDistance,
                        deviatedDistance = geofenceResult.value.deviatedDistance,
                        trxOutsideAgentLocation = geofenceResult.value.trxOutsideAgentLocation
                    )
                )
            }

            is Result.Failure -> {
                onGeofenceFetchFailed(geofenceResult.error)
            }
        }
    }

    override suspend fun fetchGeofenceStatus(
        enableGeofence: Boolean,
        onLoading: (Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    ) {
        // When geofencing is disabled, the method returns defaultStatus at once and never calls
        // onLoading.
        if (!enableGeofence) {
            onGeofenceFetchSuccess(defaultStatus)
            return
        }
        // Prefer the cached location; otherwise read the current one first
        lastGeofence?.let { lastLocation ->
            requestForGeofenceStatus(
                latitude = lastLocation.latitude,
                longitude = lastLocation.longitude,
                onLoading = onLoading,
                onGeofenceFetchSuccess = onGeofenceFetchSuccess,
                onGeofenceFetchFailed = onGeofenceFetchFailed
            )
        } ?: run {
            // Loading is raised before the location read. On success, requestForGeofenceStatus
            // raises it again and then clears it; on failure, the branch below clears it.
            onLoading(true)
            val result = getCurrentLocationUseCase(Unit)
            if (result is Result.Success) {
                val locationData = result.value
                requestForGeofenceStatus(
                    latitude = locationData.latitude,
                    longitude = locationData.longitude,
                    onLoading = onLoading,
                    onGeofenceFetchSuccess = onGeofenceFetchSuccess,
                    onGeofenceFetchFailed = onGeofenceFetchFailed
                )
            } else if (result is Result.Failure) {
                // A denied permission yields defaultStatus. Any other read failure yields the
                // default with trxOutsideAgentLocation set to LOCATION_READ_TIMEOUT.
                onLoading(false)
                if (result.error is PermissionDeniedException) {
                    onGeofenceFetchSuccess(defaultStatus)
                } else {
                    onGeofenceFetchSuccess(
                        defaultStatus.copy(trxOutsideAgentLocation = "LOCATION_READ_TIMEOUT")
                    )
                }
            }
        }
    }

    /**
     * A failed read is ignored, so any location cached earlier stays in place.
     */
    override suspend fun fetchCurrentLocation() {
        val result = getCurrentLocationUseCase(Unit)
        if (result is Result.Success) {
            lastGeofence = result.value
        }
    }
}
