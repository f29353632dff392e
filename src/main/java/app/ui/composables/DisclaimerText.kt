/*
 * Draws a full-width banner row with a leading icon and a text block that is handed to
 * AnnotatedText along with the caller's style and click callback. The caller's modifier comes
 * first in the chain. Background is applied before padding, so the colour also fills the 12 dp
 * inset. The test tag marks the whole row.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.IconResources
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme

/**
 * The default style is built from the current MaterialTheme typography, and the default icon is an
 * info drawable at 22 dp. onClick receives an annotation key and is passed on unchanged, including
 * when it is null.
 */
@Composable
fun DisclaimerText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle? = ComposeColors.textStyle(MaterialTheme.typography),
    @DrawableRes iconRes: Int = IconResources.Drawables.ic_info,
    iconSize: Dp = 22.dp,
    onClick: ((annotationKey: String) -> Unit)? = null
) {

    // Top alignment keeps the icon level with the first text line when the text wraps onto several
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = ColorPalette.textPrimary)
            .padding(12.dp)
            .testTag(tag = "tag_disclaimer_text"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Color.Unspecified draws the drawable in its own colours without tinting. Because the 10
        // dp end padding is applied before size, it adds to iconSize and sets the gap to the text.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "icon info",
            tint = Color.Unspecified,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(iconSize)
        )

        // A null style falls back to TextStyle.Default, so passing null explicitly drops the
        // theme-based default.
        AnnotatedText(
            text = text,
            style = style ?: TextStyle.Default,
            onClick = onClick
        )

    }

}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DisclaimerTextPreview() {
    DisclaimerText(
        text = "Customer can't use own NID information as nominee. See details",
        onClick = { }
    )
}
