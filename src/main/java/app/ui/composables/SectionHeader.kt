/*
 * Draws a full-width text header on a colored band, plus a preview of it with fixed padding and
 * size.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.material.Text
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DefaultSectionHeader() {
    SectionHeader(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .size(40.dp, 40.dp),
        text = "Header section"
    )
}

@Composable
fun SectionHeader(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle = ComposeColors.headerTextStyle(MaterialTheme.typography),
    backgroundColor: Color = ColorPalette.divider,
) {
    // The background comes before the caller's modifier, so any padding in that modifier sits
    // inside the colored area rather than outside it.
    Row(
        modifier = Modifier.background(backgroundColor).then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth makes the text span the row. Because the row centers vertically, the text
        // sits midway when the caller's modifier makes the header taller than one line.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("tag_section_header_title"),
            style = textStyle,
        )
    }
}
