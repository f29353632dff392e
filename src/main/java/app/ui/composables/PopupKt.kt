/*
 * Shows a short-lived text bubble in a Popup placed relative to its anchor, and calls onPopup when
 * it starts and onTimeout once timeoutMillis has passed. Nothing here hides the bubble, so it
 * stays on screen until the caller stops composing it.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui.theme.ColorPalette
import kotlinx.coroutines.delay

@Composable
fun popup(
    popupText: String,
    textStyle: TextStyle,
    timeoutMillis: Long = 1000L,
    offsetX: Dp = 0.dp,
    offsetY: Dp = (-50).dp,
    alignment: Alignment = Alignment.TopCenter,
    onPopup: () -> Unit,
    onTimeout: () -> Unit,
) {
    // 1. LaunchedEffect - control timing of popup
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when the bubble enters composition, so later changes to
        // timeoutMillis or the callbacks do not restart the timer.
        onPopup()
        // If the bubble leaves composition before the delay ends, the coroutine is cancelled and
        // onTimeout is never called.
        delay(timeoutMillis)
        onTimeout()
    }

    // 1.1 position popup display area using offset
    val density = LocalDensity.current
    // These remember calls have no keys, so the pixel offsets are fixed at first composition. For
    // example, -50.dp at density 2.0 gives -100 px, which puts the bubble 100 px above its aligned
    // spot.
    val offsetXPx = remember { density.run { (offsetX).roundToPx() } }
    val offsetYPx = remember { density.run { (offsetY).roundToPx() } }

    // 2. Popup composable - popup view
    Popup(
        alignment = alignment,
        offset = IntOffset(offsetXPx, offsetYPx),
    ) {
        Box(
            modifier = Modifier
                .testTag("tag_popup")
                .background(color = ColorPalette.rippleDefault, shape = RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The text colour is always white, whatever colour textStyle carries.
            Text(
                text = popupText,
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .testTag("tag_popup_text"),
                style = textStyle.copy(color = Color.White)
            )
        }
    }
}
