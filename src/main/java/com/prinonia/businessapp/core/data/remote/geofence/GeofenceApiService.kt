/*
 * Declares a Retrofit POST call that sends a GeofenceRequest body and suspends until the response
 * is parsed.
 */
package com.prinonia.businessapp.core.data.remote.geofence

import retrofit2.http.Body
import retrofit2.http.POST

interface GeofenceApiService {
    @POST("geo-service/api/geo-fence/status")
    suspend fun getGeofenceStatus(@Body geofenceRequest: GeofenceRequest): GeofenceResponse?
}
