/*
 * Obtains one device location from the fused location provider and, on request, caches it in
 * session preferences. Each fetch wraps a single provider task in a callback flow that emits at
 * most one fix and then closes on success, failure or cancellation. getCurrentLocation checks
 * permission and waits up to 3000 ms for that first fix. storeCurrentLocation fetches only when
 * permission is held and the cached fix is stale, then writes the location and its time together,
 * and isStale later reads that time back.
 */
package app.location3

import android.annotation.SuppressLint
import android.location.Location
import app.error2.PermissionDeniedException
import logging.Logger
import app.model.LocationData
import app.prefs.SessionPreferenceContract
import app.util5.LocationPermissionChecker
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import com.google.android.gms.location.FusedLocationProviderClient

class LocationService(
    private val sessionPreference: SessionPreferenceContract,
    private val coroutineScope: CoroutineScope,
    private val permissionUtil: LocationPermissionChecker,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) {

    @SuppressLint("MissingPermission")
    private fun getCurrentLocationAsFlow(): SharedFlow<Location> {

        return callbackFlow {
            // The token lets awaitClose cancel the pending provider request once the collector
            // stops, for example after first() returns or a timeout fires.
            val cancel = CancellationTokenSource()

            try {

                val task =
                    fusedLocationProviderClient.getCurrentLocation(
                        100,
                        cancel.token
                    )

                task
                    .addOnSuccessListener { location ->
                        location?.let {
                            Logger.log(
                                "FusedLocation -> location found" +
                                    " Lat: ${it.latitude} Long: ${it.longitude}"
                            )
                            // trySend does not suspend, so it can run inside the task listener; a
                            // null location sends nothing, the channel still closes, and first()
                            // then throws NoSuchElementException instead of waiting.
                            trySend(it)
                        }
                        // Closing after the first result keeps the flow to a single emission.
                        channel.close()
                    }.addOnFailureListener {
                        channel.close()
                    }.addOnCanceledListener {
                        channel.close()
                    }

            } catch (t: Throwable) {
                // A synchronous throw from the provider call ends the flow empty instead of
                // propagating to the collector.
                channel.close()
            }

            // Keeps the callback flow open until the channel closes or the collector is cancelled.
            awaitClose { cancel.cancel() }

        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed())
    }

    private fun storeLocation(location: Location) {
        sessionPreference.setLocation(
            LocationData(
                latitude = location.latitude,
                longitude = location.longitude,
                altitude = location.altitude,
                provider = location.provider ?: ""
            )
        )
        // Written after the location, so isStale measures the age of this stored fix.
        sessionPreference.setUpdateTime(System.currentTimeMillis())
    }

    private fun isStale(): Boolean {
        val currentTime = System.currentTimeMillis()
        val storedLocationTime = sessionPreference.getUpdateTime()
        val threshold = 30000 // 30 seconds
        // Example: stored at 1,000,000 ms, a check at 1,030,001 is stale, while one at exactly
        // 1,030,000 is still fresh.
        return currentTime > storedLocationTime + threshold
    }

    @Throws(TimeoutCancellationException::class)
    suspend fun getCurrentLocation(): Location? {
        // The permission check runs inside the timeout window, and expiry throws
        // TimeoutCancellationException to the caller.
        return withTimeout(3000) {
            if (!permissionUtil.hasLocationPermission()) {
                throw PermissionDeniedException(message = "Location permission is denied")
            }

            getCurrentLocationAsFlow().first()
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun storeCurrentLocation() = coroutineScope {
        if (permissionUtil.hasLocationPermission() && isStale()) {
            // A timeout yields null here, so nothing is written and the earlier cached location
            // and time stay.
            val location = withTimeoutOrNull(3000) { getCurrentLocationAsFlow().first() }
            location?.let { storeLocation(it) }
        }
    }

}
