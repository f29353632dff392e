package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import logging.Logger
import app.permission.PermissionHandler
import app.permission.hasAllPermissions
import app.shared.util.OnLifecycleEvent
import com.prinonia.businessapp.shared.location.ensureLocationEnabled
import com.prinonia.businessapp.shared.location.isGpsEnabled

/**
 * Requests the location permissions and, on every resume while they
 * are granted, makes sure GPS is turned on.
 *
 * Rules:
 * 1. Always requests fine + coarse location
 * 2. Reports the permission outcome through [onGpsResult]
 * 3. When permission is granted, it ensures GPS is ON before proceeding.
 */

@Composable
fun LocationPermissionUi(
    context: Context = LocalContext.current,
    onGpsGranted: () -> Unit,
    onGpsDenied: () -> Unit,
    onGpsResult: (Boolean) -> Unit = { _ -> }
) {
    val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Set once the user declines the GPS dialog so it is not shown again on resume
    var lockState by remember { mutableStateOf(false) }

    val gpsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            lockState = true
            onGpsDenied()  // user declined
        }
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Without both permissions, resume does nothing here; PermissionHandler below
                // requests them and reports the result through onGpsResult.
                if (hasAllPermissions(context, permissions)) {
                    // With GPS off, ensureLocationEnabled either calls onGpsGranted or passes back
                    // a request that gpsLauncher shows as the system GPS dialog.
                    if (isGpsEnabled(context).not() && lockState.not()) {
                        ensureLocationEnabled(context, { onGpsGranted() }) {
                            gpsLauncher.launch(it)
                        }
                    } else if (isGpsEnabled(context)) {
                        // Reached whenever GPS is on, whatever lockState holds; with GPS off and
                        // lockState set, a resume reports nothing.
                        onGpsGranted()
                    }
                }
            }

            else -> Logger.i(event.toString() + " is not required to track")
        }
    }

    PermissionHandler(
        permissions = permissions,
        permissionRationaleContent = LocationPermissionComposables.permissionDialogLambda1,
        permissionSettingsContent = LocationPermissionComposables.permissionDialogLambda2,
        onGranted = { onGpsResult(true) },
        onDenied = { onGpsResult(false) }
    )
}
