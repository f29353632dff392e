/*
 * Asks the user to confirm an agent status toggle through showConfirmationDialog, using the shared
 * confirmation title and an agent-specific message from string resources.
 */
package app.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pin2.IconResources

@Composable
fun ToggleAgentStatusDialog(
    onConfirm: () -> Unit,
    onDecline: () -> Unit
) {
    showConfirmationDialog(
        title = stringResource(IconResources.string.confirmation_dialog_title),
        body = stringResource(IconResources.string.agent_status_toggle_message),
        onConfirm = onConfirm,
        onDecline = onDecline
    )
}
