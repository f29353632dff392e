/*
 * Supplies two ready-made permission dialogs as composable lambdas that take onConfirm and
 * onDecline. A caller can pass either one wherever a dialog slot of that shape is expected. Both
 * dialogs use the same permission title string.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog2.PermissionRationalDialog
import app.dialog2.PermissionSettingsDialog
import app.pin2.IconResources.StringIds

object LocationPermissionComposables {


    /**
     * Shows the rationale dialog with the rationale message, passing both callbacks through
     * unchanged.
     */
    val permissionDialogLambda1: @Composable (
        onConfirm: () -> Unit,
        onDecline: () -> Unit,
    ) -> Unit = { onConfirm, onDecline ->
        PermissionRationalDialog(
            rationaleTitle = stringResource(StringIds.permissionTitle),
            rationaleMessage = stringResource(
                StringIds.rationaleMessage,
            ),
            onConfirm = onConfirm,
            onDecline = onDecline,
        )
    }


    /**
     * Shows the settings dialog with the settings message, under the same title as the rationale
     * dialog.
     */
    val permissionDialogLambda2: @Composable (
        onConfirm: () -> Unit,
        onDecline: () -> Unit,
    ) -> Unit = { onConfirm, onDecline ->
        PermissionSettingsDialog(
            title = stringResource(StringIds.permissionTitle),
            settingsMessage = stringResource(
                StringIds.settingsMessage,
            ),
            onConfirm = onConfirm,
            onDecline = onDecline,
        )
    }

}
