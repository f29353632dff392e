/*
 * Draws a full-width hold-to-confirm button: an arc stroke animation sits under an arc button, and
 * both share one press state and one color. ArcButton reports each state change through its
 * callback, which stores the state and swaps the color between normalDuration and longDuration.
 * Recomposition then passes the new state to ArcStrokeAnimation. When the animation reports it has
 * finished, fireEvent vibrates, calls onHoldComplete and resets the state to IDLE.
 */
package app.selnenix

import android.graphics.Point
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import logging.Logger as DebugLogger
import app.shared.util.VibrationHelper
import app.ui.theme.ComposeColors
import com.prinonia.businessapp.shared.composables.selnenix.SelneNixButtonState

@Composable
@UiComposable
fun SelneNixButton(
    modifier: Modifier = Modifier,
    text: String,
    color: TextStyle = ComposeColors.buttonTextStyle(MaterialTheme.typography),
    normalDuration : Color = DefaultValues.normalDuration,
    longDuration : Color = DefaultValues.longDuration,
    holdMillis : Int = 1000,
    sizeExpanded : Dp = DefaultValues.sizeExpanded,
    sizeNormal : Dp = DefaultValues.sizeNormal,
    onHoldComplete: () -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    val density = LocalDensity.current
    val context = LocalContext.current

    // Destructured into a getter and setter; reading state here means each setState call
    // recomposes this function with the new value.
    val (state, setState) = remember { mutableStateOf(SelneNixButtonState.IDLE) }
    // Remembered with no keys, so the screen size in pixels is computed once and is not recomputed
    // when the configuration changes; for example, 400 dp at density 2.5 gives a width of 1000.
    val sysState = remember { with(density) {
        Point(screenWidth.toPx().toInt(), screenHeight.toPx().toInt())
    } }

    // Keyed on normalDuration, so passing a new normalDuration resets the current color to it.
    var currentDuration by remember(normalDuration) { mutableStateOf(normalDuration) }

    // Order matters: the caller's callback runs before the state returns to IDLE, which lets the
    // animation restart from idle.
    fun fireEvent() {
        VibrationHelper.vibrate(context, 100)
        onHoldComplete()
        setState(SelneNixButtonState.IDLE)
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .size(sizeExpanded),
        contentAlignment = Alignment.Center
    ) {
        // holdMillis becomes the animation length, and sizeExpanded is passed as a raw dp float.
        ArcStrokeAnimation( buttonState = state,  color = currentDuration, point = sysState, durationMillis = holdMillis,  height = sizeExpanded.value, onFinished = { fireEvent() })
        // Declared after the animation, so the Box draws the button on top of the arc.
        ArcButton(modifier, text, color, sysState, currentDuration, sizeNormal, {
            setState(it)
            // The pressed state switches to the second color, every other state back to the first
            currentDuration = when (it) {
                SelneNixButtonState.PRESSED -> longDuration
                else -> normalDuration
            }
        })
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
@UiComposable
private fun SelneNixButtonPreview() {
    // The preview only logs when the hold completes.
    SelneNixButton(text = "Tap and hold for Cash In", onHoldComplete = { DebugLogger.log("ArcButtonTest onTapDone") })
}
