package app.ui.requestlimit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config3.R
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.sheetBody
import app.ui.theme.sheetTitle

/**
 * The sheet shown instead of a new statement request while an earlier request is still being
 * processed; the button hands the dismissal to [onDismiss].
 */
@Composable
fun RequestInProgressContent(
    onDismiss: () -> Unit
) {
    // Stacked top to bottom: title, divider, centred message, then the dismiss button.
    Column {
        Text(
            text = stringResource(id = R.string.request_in_progress_title),
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.sheetTitle,
        )
        // The divider takes the palette token directly, not a colour from the theme.
        Divider(color = ColorPalette.divider)
        Text(
            text = stringResource(id = R.string.request_in_progress_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.sheetBody,
        )
        // Always enabled, since dismissing needs no input. The sheet does not close itself;
        // onDismiss must close it.
        ProceedButton(
            text = stringResource(id = R.string.dismiss_button_label),
            enabled = true,
            onClick = onDismiss,
        )
    }
}
