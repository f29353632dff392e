/*
 * Builds a notice screen that takes all of its text from string resources and keeps no state of
 * its own. A header row with a title comes first, then a divider, a centered icon with a message
 * and a hint, and finally a button. The caller decides when to show the screen and what dismissing
 * it does, through the onDismiss callback.
 */
package app.ui.requestlimit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.composables.ThumbnailIconImage
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.sheetBody
import app.ui.theme.sheetCaption
import app.ui.theme.sheetTitle
import app.config3.R

@Composable
fun RequestLimitExceedContent(
    onDismiss: () -> Unit
) {
    // The outer Column stacks the header, divider, body and button from top to bottom in that
    // order, and it does not scroll.
    Column {
        Row(
            modifier = Modifier.padding(12.dp),
        ) {
            // Single-line header title, truncated when it does not fit
            Text(
                text = stringResource(id = R.string.request_limit_exceeded_title),
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.sheetTitle,
            )
        }

        Divider(color = ColorPalette.divider)

        // fillMaxWidth together with CenterHorizontally centers the icon and both texts across the
        // full width, and the 32 dp vertical padding keeps the body away from the divider and the
        // button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ContentScale.Fit is the Compose mode that scales the whole image into its bounds
            // without cropping it.
            ThumbnailIconImage(
                width = 120f,
                height = 120f,
                iconRes = R.drawable.ic_request_limit_exceeded,
                contentScale = ContentScale.Fit
            )
            // The message and the hint share the same padding and centering, and differ only in
            // body versus caption style.
            Text(
                text = stringResource(id = R.string.request_limit_exceeded_message),
                modifier = Modifier.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.sheetBody,
            )
            Text(
                text = stringResource(id = R.string.request_limit_exceeded_hint),
                modifier = Modifier.padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.sheetCaption,
            )
        }

        // The button is always enabled and only forwards the click, so repeated taps call
        // onDismiss each time.
        ProceedButton(
            text = stringResource(id = R.string.dismiss_button_label),
            enabled = true,
            onClick = {
                onDismiss()
            },
        )

    }
}

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun RequestLimitExceedPreview() {
    // The empty lambda lets the preview render without a host, so tapping the button does nothing.
    RequestLimitExceedContent(onDismiss = {})
}
