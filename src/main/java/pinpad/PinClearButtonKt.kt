/*
 * Draws a 50 dp square tap target with the pin clear icon centred in it, tinted with the digit
 * colour taken from the Material theme colors. PinPadRippleTheme is provided around the content,
 * so the ripple used as click indication takes its look from that theme. The preview renders the
 * button with a click handler that does nothing.
 */
@file:Suppress("DEPRECATION_ERROR")

package pinpad

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedAnnotation
import app.ui.theme.PinPadRippleTheme
import app.ui.theme.pinDigitColor

@Composable
fun PinClearButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = CompositionLocalProvider(LocalRippleTheme provides PinPadRippleTheme) {
    // Unbounded, so the ripple can spread past the 50 dp box instead of being clipped to it.
    val indication: Indication = rememberRipple(
            bounded = false
    )
    // Remembered so that one interaction source survives recomposition and ripple state is not
    // reset on each redraw.
    val interactionSource: MutableInteractionSource =
        remember { MutableInteractionSource() }
    // The test tag sits on the Box, so tests find and click the whole 50 dp target rather than the
    // icon alone.
    Box(
        modifier = modifier
            .size(50.dp)
            .clickable(
                indication = indication,
                interactionSource = interactionSource,
                onClick = onClick,
            )
            .testTag("tag_pin_clear_button"),
            contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pin_clear),
            contentDescription = null,
            modifier = modifier,
            tint = pinDigitColor(MaterialTheme.colors)
        )
    }
}

@RetainedAnnotation
@Composable
@Preview(name = "Pin Clear")
fun PinClearButtonPreview() {
    PinClearButton(
        onClick = {}
    )
}
