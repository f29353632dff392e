package app.common

import api.session.ConfigApi
import api.session.LocationApi
import api.session.TokenApi
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.error2.ApiException
import app.error2.InternalServerException
import app.error2.PermissionDeniedException
import app.model.Geofence
import app.model.LocationData
import app.model.Token
import app.model.UserSession
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The geofence answer that each PIN step sends along: disabled, located, or the location's failure. */
class GeofenceManagerImplTest {
    private val session = UserSession("01712345678", "token", "finger", "sim")
    private var location: Result<LocationData> = Result.Success(LocationData(23.7, 90.4, 10.0, "gps"))
    private var geofence: Result<Geofence> = Result.Success(Geofence(50, 12.5, "NO"))
    private var locationReads = 0
    private val sentCoordinates = mutableListOf<Pair<Double, Double>>()
    private val events = mutableListOf<String>()

    /**
     * Unconfined runs the use cases inline, so the callbacks land in order before fetch returns.
     */
    private val dispatchers = object : DispatcherProvider {
        override fun ioDispatcher() = Dispatchers.Unconfined
    }
    private val manager = GeofenceManagerImpl(
        GetLocationUseCase(object : ConfigApi {
            // Counted so the reuse test can prove the location is read once.
            override suspend fun fetchConfig(): Result<LocationData> = location.also { locationReads++ }
        }, dispatchers),
        GetGeofenceUseCase(object : LocationApi {
            override suspend fun updateLocation(session: UserSession, latitude: Double, longitude: Double): Result<Geofence> =
                geofence.also { sentCoordinates += latitude to longitude }
        }, object : TokenApi {
            override suspend fun fetchToken(): Result<Token?> = Result.Success(null)
            override suspend fun fetchSession(): Result<UserSession> = Result.Success(session)
            override suspend fun saveToken(token: Token) {}
        }, dispatchers),
    )

    private suspend fun fetch(enabled: Boolean) = manager.fetchGeofenceStatus(
        enabled,
        { events += "loading $it" },
        { events += "success $it" },
        { e: ApiException -> events += "failed ${e.desc}" },
    )

    @Test
    fun disabledGeofenceAnswersUnavailableAtOnce() = runTest {
        fetch(enabled = false)
        // When disabled, the answer is the UNAVAILABLE status, with no loading callbacks and no
        // location read.
        assertEquals(listOf("success ${Geofence(0, -1.0, "UNAVAILABLE")}"), events)
        assertEquals(0, locationReads)
    }

    @Test
    fun theCurrentLocationIsSentAndTheAnswerCopied() = runTest {
        fetch(enabled = true)
        assertEquals(listOf(23.7 to 90.4), sentCoordinates)
        // Loading is reported true twice and false once before the answer; the whole sequence is
        // asserted exactly.
        assertEquals(
            listOf("loading true", "loading true", "loading false", "success ${Geofence(50, 12.5, "NO")}"),
            events,
        )
    }

    @Test
    fun aLocationFailureIsReportedAsAStatus() = runTest {
        location = Result.Failure(PermissionDeniedException(message = "denied"))
        fetch(enabled = true)
        // A location failure never reaches the failure callback: a denied permission answers
        // UNAVAILABLE, an InternalServerException LOCATION_READ_TIMEOUT.
        assertEquals(listOf("loading true", "loading false", "success ${Geofence(0, -1.0, "UNAVAILABLE")}"), events)

        events.clear()
        location = Result.Failure(InternalServerException(message = "timeout", desc = "timeout"))
        fetch(enabled = true)
        assertEquals("success ${Geofence(0, -1.0, "LOCATION_READ_TIMEOUT")}", events.last())
        // Neither location failure sends coordinates.
        assertEquals(emptyList<Pair<Double, Double>>(), sentCoordinates)
    }

    @Test
    fun aGeofenceFailureIsPassedOn() = runTest {
        geofence = Result.Failure(InternalServerException(message = "down", desc = "geo_down"))
        fetch(enabled = true)
        // A failed geofence call goes to the failure callback with its desc.
        assertEquals("failed geo_down", events.last())
    }

    @Test
    fun aLocationReadInAdvanceIsReused() = runTest {
        // The location read here is reused by both later fetches, even after the source changes,
        // so only one loading true comes before false.
        manager.fetchCurrentLocation()
        location = Result.Success(LocationData(1.0, 2.0, 0.0, "gps"))
        fetch(enabled = true)
        fetch(enabled = true)
        assertEquals(1, locationReads)
        assertEquals(listOf(23.7 to 90.4, 23.7 to 90.4), sentCoordinates)
        assertEquals(listOf("loading true", "loading false"), events.take(2))
    }
}
