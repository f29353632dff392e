/*
 * Draws a pill-shaped "See more" text button, centred horizontally in its parent column, with
 * white text on the palette's ripple-default background; onClick is passed through unchanged.
 */
package microfinance.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.ColorPalette

/**
 * The caller's modifier is chained after the centring and the test tag, so it adds to them rather
 * than replacing them; UI tests find the button by that tag.
 */
@Composable
fun ColumnScope.SeeMoreButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .testTag("tag_see_more_button")
            .then(modifier),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.textButtonColors(ColorPalette.rippleDefault, ColorPalette.white)
    ) {
        Text(
            text = "See more",
            color = ColorPalette.white,
        )
    }
