/*
 * Lays out a tooltip's text as a column: the title, the body, then an action label pushed to the
 * right. Each text carries a test tag so UI tests can find it. The styles come from ComposeColors
 * helpers applied to the MaterialTheme typography. Only the action text is clickable, and it
 * forwards clicks to onClick, which does nothing by default.
 */
package tooltips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.RetainedPreview
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

/**
 * Composable that simply lays out the Title, Body, and Accept Action for a tooltip
 */
@Composable
fun TooltipContent(
    title: String,
    body: String,
    action: String,
    onClick: () -> Unit = {}
) {
    // Outer layout
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("tag_tooltip_title"),
            style = ComposeColors.titleStyle(MaterialTheme.typography),
        )
        // Only the line height of the base body style is overridden, to 20.sp. The 10.dp top
        // padding separates the body from the title.
        Text(
            text = body,
            modifier = Modifier
                .padding(top = 10.dp)
                .testTag("tag_tooltip_body"),
            style = ComposeColors.bodyStyle(MaterialTheme.typography).copy(
                lineHeight = 20.sp
            )
        )
        // The row fills the full width so that Arrangement.End can place the action at the right
        // edge.
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes before clickable, so the 6.dp ring around the label is outside the
            // clickable area. The base action style keeps all its settings except its colour,
            // which becomes ColorPalette.rippleDefault.
            Text(
                text = action,
                modifier = Modifier
                    .padding(6.dp)
                    .clickable { onClick() }
                    .testTag("tag_tooltip_action"),
                textAlign = TextAlign.Center,
                style = ComposeColors.actionStyle(MaterialTheme.typography)
                    .copy(color = ColorPalette.rippleDefault)
            )
        }
    }
}


/**
 * Renders the content with fixed sample strings and a no-op click.
 */
@RetainedPreview
@Preview(showBackground = true)
@Composable
private fun TooltipContentPreview() {
    TooltipContent(
        title = "Sample tooltip title",
        body = "This is a common tooltip body",
        action = "Okay",
        onClick = {}
    )
}
