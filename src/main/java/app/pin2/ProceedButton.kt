/*
 * Renders a flat, square-cornered Material button with a text label at the start and a drawable
 * icon at the end. Callers must supply the label and the click handler. The colours for the
 * enabled and disabled states, the icon and the enabled flag all have defaults. The preview shows
 * the button enabled and leaves every other value at its default.
 */
package app.pin2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors

/**
 * The button is disabled unless the caller passes enabled = true; in that state only the disabled
 * colour pair is drawn and onClick is not called.
 */
@Composable
fun ProceedButton(
    modifier: Modifier = Modifier,
    containerColor: Color = ColorPalette.rippleDefault,
    contentColor: Color = Color.White,
    disabledContainerColor: Color = ColorPalette.border,
    disabledContentColor: Color = ColorPalette.error,
    text: String,
    @DrawableRes icon: Int = IconResources.Drawables.defaultIcon,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // Zero default elevation, together with the zero-radius shape below, gives a flat rectangular
    // bar with no shadow.
    val elevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp
    )

    val shape = RoundedCornerShape(0.dp)

    Button(
        onClick = onClick,
        modifier = modifier
            .height(50.dp)
            .testTag("tag_proceed_button"),
        enabled = enabled,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledContainerColor,
            disabledContentColor = disabledContentColor
        )
    ) {
        // The label style comes from ComposeColors.toComposeColor applied to the current theme's
        // typography.
        Text(
            text = text,
            style = ComposeColors.toComposeColor(
                MaterialTheme.typography
            )
        )
        // A weighted spacer pushes the icon to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        // The icon's content description is empty, so the text label is what describes the button
        // to accessibility services.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = ""
        )
    }
}

@RetainedAnnotation
@Preview(
    name = "Proceed Button"
)
@Composable
fun ProceedButtonPreview() {
    // The preview sets enabled = true so it shows the enabled colours instead of the default
    // disabled look.
    ProceedButton(
        text = "Proceed to the next step",
        enabled = true,
        onClick = {}
    )
}
