/*
 * Shows an AnnotatedString that arrives already styled, centred in the whole available space, so
 * the caller decides all span styling. The preview builds an example with a bold prefix, followed
 * by a normal-weight resource message and a sample number.
 */
package contact.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import annotations.PreviewOnly
import app.R

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun ContactNotSavedPreview() {
    val message = stringResource(R.string.key_dialog_not_save_contact)
    // remember has no keys, so the AnnotatedString is built on first composition and reused on
    // each recomposition.
    val textToDisplay = remember {
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                // The trailing space keeps the bold prefix apart from the text added in the next
                // span.
                append("CashIn ")
            }
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Normal,
                ),
            ) {
                // The message and the sample number share one normal-weight span, so the text
                // reads as prefix, message, then number.
                append(message + " 015XX12345")
            }
        }
    }

    ContactNotSavedView(textToDisplay)
}


@Composable
fun ContactNotSavedView(textToDisplay: AnnotatedString) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 22.dp),
        contentAlignment = Alignment.Center
    ) {
        // No style is passed here, so only the spans inside textToDisplay change how it looks, and
        // all else comes from the Text defaults.
        Text(
            text = textToDisplay,
            modifier = Modifier.testTag("tag_contact_not_saved"),
        )
    }
}
