/*
 * Shows a caller-supplied message centred in the whole available space, using the theme's body
 * style in a light overlay colour. The preview resolves the contact-not-found string resource and
 * passes it in, so the view itself takes any text.
 */
package contact.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import annotations.PreviewOnly
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.bodyRegular

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun ContactNotFoundPreview() {
    // The preview looks up the resource itself, which keeps ContactNotFoundView free of resource
    // lookups.
    ContactNotFoundView(stringResource(R.string.key_dialog_contact_not_found))
}

@Composable
fun ContactNotFoundView(message: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 22.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Box centres the whole text block, while TextAlign.Center also centres each line of a
        // message that wraps.
        Text(
            text = message,
            modifier = Modifier.testTag("tag_contact_not_found"),
            style = MaterialTheme.typography.bodyRegular.copy(
                color = ColorPalette.overlayLight,
                textAlign = TextAlign.Center
            )
        )
    }
}
