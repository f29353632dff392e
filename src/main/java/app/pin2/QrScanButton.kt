/*
 * Draws a full-width, pill-shaped Material button with a leading icon, a QR scanner drawable by
 * default, followed by a label. Each click passes through an event cutter, which is kept across
 * recompositions, before it reaches the caller's onClick. A private preview shows one enabled
 * sample.
 */
package app.pin2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.buttonText
import app.shared.util.EventCutter
import app.shared.util.createEventCutter

/**
 * Preview only; its empty onClick means the cutter path runs with no visible effect.
 */
@Composable
@RetainedAnnotation
@Preview(name = "QR Scan Button")
private fun QrScanButtonPreview() {
    QrScanButton(
        text = "Scan customer QR code",
        enabled = true,
        onClick = {},
    )
}

/**
 * Only text and onClick are required, and every color, the style and the icon can be overridden.
 */
@Composable
fun QrScanButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle =
        MaterialTheme.typography.buttonText.copy(
            color = Color.White,
        ),
    containerColor: Color = ColorPalette.rippleDefault,
    contentColor: Color = Color.White,
    @DrawableRes iconRes: Int = IconResources.Drawables.qrScanner,
    disabledContainerColor: Color = ColorPalette.border,
    disabledContentColor: Color = ColorPalette.error,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Guards against repeated clicks firing onClick more than once
    val eventCutter = remember { EventCutter.createEventCutter() }

    // Because of remember, one cutter instance survives recompositions and keeps its state. When
    // enabled is false, Button does not invoke onClick, so the cutter is never reached. The test
    // tag is fixed, so several buttons on one screen give several matches.
    Button(
        onClick = {
            eventCutter.cutEvent {
                // Runs only when the cutter lets this click through.
                onClick()
            }
        },
        modifier =
            modifier
                .heightIn(min = 50.dp)
                .fillMaxWidth()
                .testTag("tag_scan_customer_qr_button"),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(25.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = containerColor,
                contentColor = contentColor,
                disabledBackgroundColor = disabledContainerColor,
                disabledContentColor = disabledContentColor,
            ),
    ) {
        // Icon tint defaults to the current content color, so contentColor and
        // disabledContentColor take effect here.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "icon for qr scanner",
        )
        // Fixed 8 dp gap between icon and label.
        Spacer(Modifier.width(8.dp))

        // The label takes its color from textStyle, which defaults to white, rather than from
        // contentColor.
        Text(text = text, style = textStyle)
    }
}
