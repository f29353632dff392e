/*
 * Handles the write-storage permission in Compose, checking it again on every ON_RESUME through
 * OnLifecycleEvent. On a denied resume with no rationale, it launches the system request and sets
 * requested. Any later denied resume, or one where a rationale should be shown, sets uri so
 * PermissionRationalDialog appears. Confirming the dialog opens this app's settings page, and
 * declining calls onDenied. Coming back from settings resumes the screen, so the check runs again.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import app.dialog2.PermissionRationalDialog
import app.shared.util.OnLifecycleEvent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun StoragePermissionHandler(
    context: Context,
    title: String,
    body: String,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
) {
    val permissionsState =
        rememberPermissionState(
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    // Whether the rationale dialog is shown
    var uri by remember { mutableStateOf(false) }
    // Whether the system request has been launched already
    var requested by remember { mutableStateOf(false) }
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Above Android P the permission state is not read at all, so onGranted runs on
                // every resume.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    onGranted()
                } else {
                    // ON_RESUME fires on each return to the screen, so onGranted can run several
                    // times while the permission stays granted.
                    if (permissionsState.status is PermissionStatus.Granted) {
                        onGranted()
                    } else if (permissionsState.status is PermissionStatus.Denied) {
                        // requested outlives single resumes. Example: the first denied resume
                        // launches the request; the user denies it; the next resume finds
                        // requested true and shows the dialog instead of prompting again.
                        if (permissionsState.status.shouldShowRationale || requested) {
                            // Shows the app's own rationale dialog instead of the system prompt,
                            // also once the system request has been answered.
                            uri = true
                        } else {
                            requested = true
                            permissionsState.launchPermissionRequest()
                        }
                    }
                }
            }

            else -> timber.log.Timber.i("No event to handle")
        }
    }
    // Once the permission is granted the dialog is hidden, even if uri is still true.
    if (permissionsState.status.isGranted.not() && uri) {
        PermissionRationalDialog(
            rationaleTitle = title,
            rationaleMessage = body,
            onConfirm = {
                launchAppSettings(context)
                uri = false
            },
            onDecline = {
                uri = false
                onDenied()
            },
        )
    }
}

private fun launchAppSettings(context: Context) {
    val intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Builds a "package:<packageName>" URI so the details screen opens for this app.
            data = Uri.fromParts("package", context.packageName, null)
        }
    context.startActivity(intent)
}
