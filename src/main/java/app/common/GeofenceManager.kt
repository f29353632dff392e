/*
 * Declares the contract for reporting a geofence status through loading, success and failure
 * callbacks, and for refreshing the current location.
 */
package app.common

import app.error2.ApiException
import app.model.Geofence

interface GeofenceManager {

    suspend fun fetchGeofenceStatus(
        enableGeofence: Boolean,
        onLoading: (isLoading:Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    )

    suspend fun fetchCurrentLocation()
}
