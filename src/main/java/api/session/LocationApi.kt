package api.session

import app.model.LocationData
import app.model.UserSession
import app.result.Result

interface LocationApi {

    /**
     * Coordinates are plain doubles; success may still hold null LocationData.
     */
    suspend fun updateLocation(session: UserSession, latitude: Double, longitude: Double): Result<LocationData?>
}
