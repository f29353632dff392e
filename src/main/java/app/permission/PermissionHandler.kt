/*
 * Gates composable content behind a set of runtime permissions. PermissionHandler checks the grant
 * state and, if any permission is missing on API 23 or later, hands off to
 * PermissionHandlerContent. That composable requests the permissions on resume and picks between
 * two caller-supplied dialogs, using the denial callback and shouldShowRationale. The resume
 * handler and the dialog callbacks share the deniedShown, settingsShown and rationaleShown flags,
 * which decide what is composed.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.shared.util.OnLifecycleEvent
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Each content lambda gets a continue and a deny callback; which one is shown, and what its
 * continue does, is decided in PermissionHandlerContent.
 */
@Composable
fun PermissionHandler(
    context: Context = LocalContext.current,
    permissions: List<String>,
    permissionRationaleContent: @Composable (onContinue: () -> Unit, onDeny: () -> Unit) -> Unit,
    permissionSettingsContent: @Composable (onContinue: () -> Unit, onDeny: () -> Unit) -> Unit,
    onGranted: () -> Unit = {},
    onDenied: () -> Unit = {}
) {
    // Below API 23 permissions are granted at install, so the request flow is skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val allPermissionsGranted = hasAllPermissions(context, permissions)
        if (!allPermissionsGranted) {
            PermissionHandlerContent(
                permissions = permissions,
                onGranted = onGranted,
                onDenied = onDenied,
                permissionRationaleContent = permissionRationaleContent,
                permissionSettingsContent = permissionSettingsContent
            )
        } else {
            // Keyed on Unit, so onGranted runs once when this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                onGranted()
            }
        }
    } else {
        LaunchedEffect(Unit) {
            onGranted()
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PermissionHandlerContent(context: Context = LocalContext.current,
    permissions: List<String>,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    permissionRationaleContent: @Composable (onContinue: () -> Unit, onDeny: () -> Unit) -> Unit,
    permissionSettingsContent: @Composable (onContinue: () -> Unit, onDeny: () -> Unit) -> Unit,
) {
    // These use plain remember, so they reset on recreation; the resume handler sets at most one
    // of them at a time.
    var rationaleShown by remember { mutableStateOf(false) }
    var settingsShown by remember { mutableStateOf(false) }
    // Saveable, unlike the two flags above, so it survives activity recreation. It is set only
    // from the callback given to rememberMultiplePermissionsState and cleared by the two later resume branches.
    var deniedShown by rememberSaveable { mutableStateOf(false) }


    // Example: a first denial without permanent refusal runs this callback and makes
    // shouldShowRationale true, so the next resume sets settingsShown. After a permanent refusal
    // shouldShowRationale is false, so the resume falls to the else branch and sets
    // rationaleShown.
    val multiplePermissionsState = rememberMultiplePermissionsState(permissions) {
        deniedShown = true
    }
    // On resume: request the permissions if no result came back yet, otherwise pick which dialog to show
    val onLifeCycleEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit =
        { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Branch order matters: the request repeats only while deniedShown is false
                    // and shouldShowRationale is false. Once deniedShown is set, the next resume picks a dialog,
                    // and clearing deniedShown there lets a later resume request again.
                    if (!deniedShown && !multiplePermissionsState.shouldShowRationale) {
                        settingsShown = false
                        rationaleShown = false
                        multiplePermissionsState.launchMultiplePermissionRequest()
                    } else if (multiplePermissionsState.shouldShowRationale) {
                        settingsShown = true
                        rationaleShown = false
                        deniedShown = false
                    } else {
                        rationaleShown = true
                        settingsShown = false
                        deniedShown = false
                    }
                }
                else -> Unit
            }
        }
    OnLifecycleEvent(onLifeCycleEvent)

    if (multiplePermissionsState.allPermissionsGranted) {
        onGranted()
    } else if (settingsShown) {
        // Shown while settingsShown is set; continue hides it and repeats the system request,
        // while deny reports onDenied and switches to the other dialog by setting rationaleShown.
        permissionRationaleContent(
            {
                settingsShown = false
                multiplePermissionsState.launchMultiplePermissionRequest()
            }
        ) {
            onDenied()
            settingsShown = false
            rationaleShown = true
        }
    } else if (rationaleShown) {
        // Shown while rationaleShown is set; continue opens the system settings page without
        // clearing the flag, so this dialog stays until a later resume resets the flags.
        permissionSettingsContent(
            {
                context.launchAppSettings()
            }
        ) {
            // Deny clears only rationaleShown, so nothing is shown until the next resume evaluates
            // the state again.
            onDenied()
            rationaleShown = false
        }
    }
}

/**
 * Stops at the first permission not granted; an empty list returns true.
 */
fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(
                context,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

/**
 * The package URI built from this context's package name makes the settings screen open on this
 * app's detail page.
 */
internal fun Context.launchAppSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null),
    )

    startActivity(intent)
}
