package contact.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.ui.theme.secondaryTextStyle

/**
 * A text row of the contacts list: a heading given as [text], or a paragraph given as [html]
 * (shown as plain text). With neither, the row is empty.
 */
@Composable
internal fun Section(modifier: Modifier = Modifier, text: String? = null, html: String? = null) {
    // [text] wins when both are given. The HTML is parsed in compact mode and flattened by
    // toString, so links and styling are lost. With neither, the row is empty but keeps its
    // padding.
    val content = text ?: html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString() }
    Text(
        text = content.orEmpty(),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.secondaryTextStyle
    )
}
