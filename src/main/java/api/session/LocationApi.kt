package api.session

import app.model.Geofence
import app.model.UserSession
import app.result.Result

interface LocationApi {

    /**
     * Coordinates are plain doubles; success holds the geofence of that place.
     */
    suspend fun updateLocation(session: UserSession, latitude: Double, longitude: Double): Result<Geofence>
}
