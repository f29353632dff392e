/*
 * Holds two composable dialog builders with the same signature, each wired to caller-supplied
 * confirm and decline callbacks and sharing one title, differing only in dialog type and message.
 */
package ui.customerdocuments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R
import app.dialog2.PermissionRationalDialog
import app.dialog2.PermissionSettingsDialog

object TapToAttachSingletons {

    /**
     * Shows the rationale dialog, and the callbacks pass through unchanged, so the caller alone
     * decides what confirm and decline do.
     */
    val confirmDialogLambda1: @Composable (onConfirm: () -> Unit, onDecline: () -> Unit) -> Unit = {
        onConfirm, onDecline ->
        PermissionRationalDialog(
            rationaleTitle = stringResource(R.string.permission_dialog_title),
            rationaleMessage = stringResource(R.string.permission_rationale_message),
            onConfirm = onConfirm,
            onDecline = onDecline
        )
    }

    /**
     * Has the same function type as confirmDialogLambda1, so either lambda can be passed wherever
     * that type is expected.
     */
    val confirmDialogLambda2: @Composable (onConfirm: () -> Unit, onDecline: () -> Unit) -> Unit =
        { onConfirm, onDecline ->
            PermissionSettingsDialog(
                title = stringResource(R.string.permission_dialog_title),
                settingsMessage = stringResource(R.string.permission_settings_message),
                onConfirm = onConfirm,
                onDecline =  onDecline
            )
        }
}
