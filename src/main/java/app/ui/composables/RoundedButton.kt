/*
 * Draws a pill-shaped Material button with an optional leading icon and a one-line label, plus a
 * design preview of it. The caller's colors go into ButtonDefaults.buttonColors as one pair for
 * the enabled state and one for the disabled state. Because enabled defaults to false, a caller
 * must pass true to get a clickable button.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.IconResources
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

/**
 * With the default cornerRadius of 100.dp, any button shorter than 200.dp gets fully round ends,
 * because RoundedCornerShape caps each corner at half the smaller side.
 */
@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = ComposeColors.buttonTextStyle(MaterialTheme.typography),
    @DrawableRes iconRes: Int? = null,
    containerColor: Color = ColorPalette.overlayLight,
    contentColor: Color = Color.White,
    disabledContainerColor: Color = ColorPalette.border,
    disabledContentColor: Color = ColorPalette.error,
    enabled: Boolean = false,
    cornerRadius: Dp = 100.dp,
    onClick: (() -> Unit),
) {
    // Elevation is zero, so the button draws flat. The test tag is chained after the caller's
    // modifier, so it is added on top of whatever the caller passed.
    Button(
        onClick = onClick,
        modifier = modifier.testTag("tag_rounded_botton"),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        ),
    ) {
        // When iconRes is null, the content holds only the label.
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .testTag("tag_icon")
            )
        }
        // The label stays on one line and ends in an ellipsis when it is wider than the space left
        // beside the icon.
        Text(
            text = text,
            modifier = Modifier.padding(4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}

@RetainedAnnotation
@Preview(name = "Rounded Button")
@Composable
internal fun RoundedButtonPreview() {
    // The preview sets enabled to true, because the default of false would show the disabled
    // colors. Its click handler is empty.
    RoundedButton(
        text = "Rounded Button",
        iconRes = IconResources.Drawables.buttonIcon,
        enabled = true
    ) {

    }
}
