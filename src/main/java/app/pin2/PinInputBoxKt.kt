/*
 * Renders a PIN field: a lock icon at the start and, centred across the full width, either a hint
 * or one round dot per digit, depending on the count held in the supplied StateFlow. The Box is
 * itself the focus target. Tapping it requests focus, and so does becoming enabled, after half a
 * second. Each focus change is mirrored into local state, which shows or hides the blinking
 * cursor, and is also forwarded to the caller. The count is only read here; whoever owns the flow
 * changes it.
 */
package app.pin2

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.theme.ColorPalette
import app.ui.theme.inputHint

@Composable
fun PinInputBox(
    modifier: Modifier = Modifier,
    counterFlow: StateFlow<Int>,
    @DrawableRes iconRes: Int,
    hintText: String,
    textStyle: TextStyle = MaterialTheme.typography.inputHint,
    enabled: Boolean = true,
    onFocusChange: (FocusState) -> Unit = {}
) {
    // Written only by onFocusChanged below; it decides whether the cursor is drawn next to the
    // hint.
    var isTextFieldFocused by remember { mutableStateOf(false) }
    // Remembered so that the same requester stays attached to this Box across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Request focus shortly after composition when enabled
    LaunchedEffect(enabled) {
        if (enabled) {
            // The effect is keyed on enabled, so if enabled turns false within these 500 ms the
            // coroutine is cancelled and focus is never requested.
            delay(500)
            focusRequester.requestFocus()
        }
    }

    // onFocusChanged and focusRequester come before focusTarget, so both act on this Box's own
    // focus node.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                focusRequester.requestFocus()
            }
            .onFocusChanged {
                isTextFieldFocused = it.isFocused
                onFocusChange(it)
            }
            .focusRequester(focusRequester)
            .focusTarget()
            .focusOrder(focusRequester)
            .height(IntrinsicSize.Max)
            .padding(start = 16.dp, end = 16.dp)
    ) {
        // The icon and the Row are stacked inside the Box, so the Row's content is centred on the
        // whole width, not on the space beside the icon.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "pin lock icon",
            alignment = Alignment.CenterStart
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Zero and negative counts both show the hint instead of dots.
            if (counterFlow.collectAsState().value <= 0) {
                if (isTextFieldFocused) {
                    BlinkingCursor()
                }
                Text(
                    text = hintText,
                    style = textStyle
                )
            } else {
                // One dot per entered digit
                for (i in 1..counterFlow.collectAsState().value) {
                    key(i) {
                        PinDot()
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun BkPinInputBoxPreview() {
    // A count of 5 previews the dot state, not the hint.
    PinInputBox(
        counterFlow = MutableStateFlow(5),
        iconRes = R.drawable.lock,
        hintText = "Enter PIN"
    )
}

@Composable
private fun BlinkingCursor() {
    val transition = rememberInfiniteTransition(label = "BlinkingCursor")
    // Each cycle lasts 1050 ms: the cursor stays invisible for 150 ms, fades in over 900 ms, and
    // then Restart snaps it back to invisible.
    val alpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(900, delayMillis = 150, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "BlinkingCursor"
    )
    // fillMaxHeight works because the parent Box uses IntrinsicSize.Max, so the cursor matches the
    // height of the hint text.
    Divider(
        modifier = Modifier.fillMaxHeight()
            .alpha(alpha)
            .background(color = ColorPalette.white)
            .width(1.6.dp)
    )
}

@Composable
private fun PinDot() {
    // Padding comes before clip, so only the inner 15 dp is clipped and filled, leaving 3.5 dp of
    // gap on each side.
    Box(
        modifier = Modifier.padding(3.5.dp)
            .size(15.dp)
            .clip(CircleShape)
            .background(color = ColorPalette.pinDot)
    )
}
