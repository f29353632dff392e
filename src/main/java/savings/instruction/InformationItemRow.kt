/*
 * Lays out an information row: a 32dp thumbnail loaded from a URL on the left, and beside it a
 * column with a title above a body, both drawn through AnnotatedText. A private preview renders
 * one sample row in the IDE.
 */
package savings.instruction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.composables.AnnotatedText
import app.ui.composables.ThumbnailImage

@Composable
fun InformationItemRow(
    modifier: Modifier,
    title: String,
    body: String,
    iconUrl: String
) {
    // Only this outer Row takes the caller's modifier; icon size, padding and spacing inside are
    // fixed here.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ThumbnailImage(modifier = Modifier.size(32.dp), imageUrl = iconUrl)
        // The 16dp horizontal padding spaces the text from the icon and also leaves 16dp at the
        // row's end.
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            AnnotatedText(text = title)

            // The 8dp top padding puts a gap between the title and the body.
            AnnotatedText(modifier = Modifier.padding(top = 8.dp), text = body)
        }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun InformationItemRowPreview() {
    InformationItemRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        title = "Auto Deposit Deduction",
        body = "Deposit Amount will be automatically deducted from customer's account on he due date.",
        iconUrl = ""
    )
}
