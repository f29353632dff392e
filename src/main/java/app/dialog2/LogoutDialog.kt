/*
 * Asks the user to confirm logging out, using the shared confirmation dialog with logout text and
 * passing both callbacks through.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

@Composable
fun LogoutDialog(onConfirm: () -> Unit, onDecline: () -> Unit){
    showConfirmationDialog(
        title = stringResource(R.string.logout_title),
        body = stringResource(R.string.logout_message),
        onDecline = onDecline, onConfirm = onConfirm
    )
}
