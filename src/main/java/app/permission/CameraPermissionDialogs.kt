package app.permission

import androidx.compose.runtime.Composable
import ui.customerdocuments.TapToAttachSingletons

/**
 * The camera permission's rationale, shown before the system asks: confirming asks again, dismissing
 * declines.
 */
@Composable
fun CameraPermissionRationale(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The dialog and its wording come from TapToAttachSingletons. Only the two callbacks are given
    // here.
    TapToAttachSingletons.confirmDialogLambda1(onConfirm, onDismiss)
}

/**
 * Shown once the camera permission is denied for good: confirming opens the app's settings.
 */
@Composable
fun CameraPermissionSettingsPrompt(onOpenSettings: () -> Unit, onDismiss: () -> Unit) {
    // The dialog itself comes from TapToAttachSingletons. This function only passes the two
    // callbacks through.
    TapToAttachSingletons.confirmDialogLambda2(onOpenSettings, onDismiss)
}
