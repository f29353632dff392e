/*
 * Draws the pin pad's done key as an icon centred in a 50 dp square. The enabled flag both picks
 * the enabled or disabled drawable and turns clicks on or off, so the look and the behaviour stay
 * in step. Presses draw an unbounded ripple under PinPadRippleTheme, and two previews show each
 * state.
 */
@file:Suppress("DEPRECATION_ERROR")

package pinpad

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import annotations.PreviewAnnotation
import app.pin2.IconResources
import app.ui.theme.PinPadRippleTheme
import androidx.compose.ui.Alignment

@Composable
fun PinDoneButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // Because enabled defaults to false, a caller that leaves it out gets the disabled icon and a
    // key that ignores taps.
    val vect = if (enabled)
        IconResources.Drawables.pin_done_enabled
    else
        IconResources.Drawables.pin_done_disabled

    CompositionLocalProvider(
        LocalRippleTheme provides PinPadRippleTheme
    ) {
        val itemButtonSize: Dp = 50.dp
        val itemIndication = rememberRipple(
            bounded = false
        )
        val interactionSource = remember { MutableInteractionSource() }

        // Passing enabled to clickable means that while disabled, onClick is not called and no
        // ripple is drawn, not just that the icon changes.
        Box(
            modifier = modifier
                .size(itemButtonSize, itemButtonSize)
                .clickable(
                    interactionSource = interactionSource,
                    indication = itemIndication,
                    enabled = enabled,
                    onClick = onClick
                )
                .testTag("tag_pin_done_button"),
            contentAlignment = Alignment.Center
        ) {
            // The content description is null, so the image gives accessibility services no label
            // of its own.
            Image(painter = painterResource(vect), contentDescription = null)
        }
    }
}

@PreviewAnnotation
@Composable
@Preview("Pin Done Disabled")
fun PinDoneButtonDisabledPreview() {
    PinDoneButton(enabled = false) {}
}

@PreviewAnnotation
@Composable
@Preview("Pin Done Enabled")
fun PinDoneButtonEnabledPreview() {
    PinDoneButton(enabled = true) {}
}
