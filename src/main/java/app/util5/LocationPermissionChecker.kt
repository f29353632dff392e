package app.util5

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Tells whether the app may read the device location: either the fine or the coarse location
 * permission is granted.
 */
class LocationPermissionChecker(private val context: Context) {

    /**
     * Either grant is enough, so a coarse-only grant returns true although only approximate
     * location can then be read.
     */
    fun hasLocationPermission(): Boolean =
        isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
