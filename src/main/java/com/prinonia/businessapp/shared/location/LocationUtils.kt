package com.prinonia.businessapp.shared.location

import androidx.activity.result.IntentSenderRequest
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import logging.Logger

/**
 * Determines the current level of location provider available on the device.
 *
 * Priority order:  GPS > NETWORK > DISABLED
 */
private fun resolveProviderLevel(context: Context): LocationProviderLevel {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Any exception from the provider checks counts as DISABLED, so callers never see it thrown.
    return try {
        when {
            // GPS is checked first, so a device with both providers on reports GPS.
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER)     -> LocationProviderLevel.GPS
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationProviderLevel.NETWORK
            else -> LocationProviderLevel.DISABLED
        }
    } catch (e: Exception) {
        Logger.error(e.localizedMessage)
        LocationProviderLevel.DISABLED
    }
}

/**
 * Lazily-initialised [LocationRequest] — created once on first access.
 */
private fun createLocationRequest(): LocationRequest = locationRequestLazy.value

/**
 * Built once and shared by every ensureLocationEnabled call, so changes here affect all later
 * settings checks.
 */
private val locationRequestLazy = lazy {
    LocationRequest.create().apply {
        setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        setInterval(10_000L)
        setFastestInterval(5_000L)
    }
}
/**
 * Returns `true` only when the GPS provider is active.
 */
fun isGpsEnabled(context: Context): Boolean {
    // A device with only the network provider on returns false here.
    return resolveProviderLevel(context) == LocationProviderLevel.GPS
}

/**
 * Ensures that the device's GPS is enabled before running [onEnabled].
 *
 * If GPS is already on, [onEnabled] runs synchronously.
 * Otherwise, the Google Location‑Settings API is queried:
 *   - [onEnabled]  → the location settings are satisfied
 *   - [onDisabled] → receives an [IntentSenderRequest] built from the
 *     resolution of the settings failure
 */
fun ensureLocationEnabled(
    context: Context,
    onEnabled: () -> Unit,
    onDisabled: (IntentSenderRequest) -> Unit,
) {
    // Only GPS skips the settings check; a device with only the network provider still goes
    // through the settings query.
    if (isGpsEnabled(context)) {
        onEnabled()
        return
    }
    val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(createLocationRequest())
        .apply { setAlwaysShow(true) }
        .build()

    // The result arrives asynchronously, so onEnabled and onDisabled run after this function has
    // returned.
    val task = LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)

    task.addOnSuccessListener { onEnabled() }

    // A failure that is not a ResolvableApiException calls neither callback.
    task.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
            try {
                val pendingIntent = exception.resolution
                onDisabled(IntentSenderRequest.Builder(pendingIntent).build())
            } catch (_: IntentSender.SendIntentException) {
            }
        }
    }
}
