/*
 * Holds two composable lambdas that show permission dialogs with the same title resource. One
 * explains why the permission is needed, and the other directs the user to settings. Each lambda
 * takes confirm and decline callbacks and passes them straight to its dialog, so the caller
 * decides what each button does.
 */
package app.scanner2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog2.PermissionRationalDialog
import app.dialog2.PermissionSettingsDialog
import com.prinonia.businessapp.scanner.R

object ScannerComposableSingletons {
    /**
     * Rationale variant, which shows the rationale description text.
     */
    val confirmDialogLambda: @Composable (onConfirm: () -> Unit, onDecline: () -> Unit) -> Unit =
        { onConfirm, onDecline ->
            val title = stringResource(R.string.permission_title)
            val description = stringResource(R.string.permission_rational_description)
            PermissionRationalDialog(
                rationaleTitle = title,
                rationaleMessage = description,
                onConfirm = onConfirm,
                onDecline = onDecline
            )
        }
    /**
     * Settings variant, which shows the settings description text instead of the rationale text.
     */
    val declineDialogLambda: @Composable (onConfirm: () -> Unit, onDecline: () -> Unit) -> Unit =
        { onConfirm, onDecline ->
            val title = stringResource(id = R.string.permission_title)
            val description = stringResource(id = R.string.permission_settings_description)
            PermissionSettingsDialog(
                title = title,
                settingsMessage = description,
                onConfirm = onConfirm,
                onDecline = onDecline
            )
        }
}
