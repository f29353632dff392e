/*
 * Sends the device's coordinates, together with the session's wallet, fingerprint and SIM serial,
 * to the geofence service. The reply's allowed distance, deviated distance and outside-location
 * flag are mapped into a Geofence inside a Result. Anything thrown, including a null reply,
 * becomes a Failure through the error mapper.
 */
package repository

import api.session.LocationApi
import javax.inject.Inject
import app.model.Geofence
import app.model.Session
import app.result.Result
import app.util5.ErrorWrapper
import com.prinonia.businessapp.core.data.remote.geofence.GeofenceApiService
import com.prinonia.businessapp.core.data.remote.geofence.GeofenceRequest
import com.prinonia.businessapp.core.data.remote.geofence.GeofenceResponse

class GeofenceRepositoryImpl @Inject constructor(
    private val geofenceApiService: GeofenceApiService,
    private val errorMapper: ErrorWrapper
) : LocationApi {

    private fun Session.toGeofenceRequest(latitude: Double, longitude: Double): GeofenceRequest =
        GeofenceRequest(
            wallet = walletValue,
            fingerPrintId = fingerPrintIdValue,
            simSerial = simSerialValue,
            latitude = latitude,
            longitude = longitude
        )

    override suspend fun updateLocation(session: Session, latitude: Double, longitude: Double): Result<Geofence> =
        try {
            // A null reply throws at !! and is caught below.
            val response: GeofenceResponse =
                geofenceApiService.getGeofenceStatus(session.toGeofenceRequest(latitude, longitude))!!
            Result.Success(
                data = Geofence(
                    allowedDistance = response.allowedDistance,
                    deviatedDistance =response.deviatedDistance ?: -1.0,
                    trxOutsideAgentLocation = response.trxOutsideAgentLocation
                )
            )
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }
}
