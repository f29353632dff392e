/*
 * Wraps showConfirmationDialog for a permission that must be granted in settings, and passes on
 * the title, the message and both callbacks.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.common.RetainedAnnotation
import androidx.compose.ui.window.DialogProperties

@Composable
fun PermissionSettingsDialog(
    title: String,
    settingsMessage: String,
    onConfirm: () -> Unit,
    onDecline: () -> Unit
) {
    // These DialogProperties turn off dismissal by back press and by outside tap, and
    // usePlatformDefaultWidth keeps the platform's standard dialog width.
    showConfirmationDialog(
        title = title,
        body = settingsMessage,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = true
        ),
        onDecline = onDecline,
        onConfirm = onConfirm
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun PermissionSettingsDialogPreview() {
    PermissionSettingsDialog(
        title = "Permission Settings",
        settingsMessage = "Permission settings body message",
        onConfirm = {},
        onDecline = {}
    )
}
