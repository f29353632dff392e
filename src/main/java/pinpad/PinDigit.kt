/*
 * Renders one pin pad key as clickable text: the digit string is drawn in the given style inside a
 * 50 dp square, a tap calls onPressed, and the press ripple uses PinPadRippleTheme, which is
 * provided only for this key's subtree.
 */
@file:Suppress("DEPRECATION_ERROR")

package pinpad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import annotations.PreviewAnnotation
import app.ui.theme.PinPadRippleTheme
import app.ui.theme.pinDigit

@Composable
fun PinDigit(
    modifier: Modifier = Modifier,
    digit: String,
    style: TextStyle = MaterialTheme.typography.pinDigit,
    onPressed: () -> Unit
) {
    // Providing the theme here limits it to the ripple created below, so ripples elsewhere in the
    // caller's tree keep their own theme.
    CompositionLocalProvider(
        LocalRippleTheme provides PinPadRippleTheme
    ) {
        val itemButtonSize: Dp = 50.dp
        // Remembered, so the same interaction source survives recomposition and a press in
        // progress is not dropped.
        val interactionSource = remember { MutableInteractionSource() }
        val itemIndication = rememberRipple(
            bounded = false
        )
        // The test tag includes the digit, so digit "1" gets "tag_pin_digit_1"; two keys with the
        // same digit would share one tag.
        Text(
            text = digit,
            modifier = modifier
                .testTag("tag_pin_digit_$digit")
                .clickable(
                    interactionSource = interactionSource,
                    indication = itemIndication,
                    onClick = onPressed
                )
                .size(itemButtonSize, itemButtonSize),
            style = style
        )
    }
}

@PreviewAnnotation
@Composable
@Preview("Pin Digit")
fun PinDigitPreview() {
    Surface {
        PinDigit(digit = "1", onPressed = {})
    }
}
