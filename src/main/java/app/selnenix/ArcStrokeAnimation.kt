/*
 * Drives ArcStroke's sweep between 50° and 160° from the button state and reports when the full
 * sweep is reached. It reads the system animator scale once: when animations are on it tweens, and
 * otherwise it jumps to the end halfway through the duration. Both paths write into sweepAngle,
 * the only value passed on.
 */
package app.selnenix

import android.graphics.Point
import android.provider.Settings
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.prinonia.businessapp.shared.composables.selnenix.SelneNixButtonState
import androidx.compose.animation.core.LinearEasing
import kotlinx.coroutines.delay

@Composable
fun ArcStrokeAnimation(
    modifier: Modifier = Modifier,
    buttonState: SelneNixButtonState,
    point: Point,
    color: Color,
    durationMillis: Int,
    height: Float,
    onFinished: () -> Unit
) {
    val context = LocalContext.current
    // A scale of 0 means animations are turned off; the setting is read once and kept for the life
    // of this composition.
    val animationsEnabled = remember {
        try {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f
            ) > 0.0f
        } catch (e: Exception) {
            timber.log.Timber.e("Animation settings not found $e")
            true // If can't read setting, assume animations are enabled
        }
    }

    var sweepAngle by remember { mutableFloatStateOf(50f) }

    if (animationsEnabled) {
        val animatedSweepAngle by animateFloatAsState(
            targetValue = if (buttonState == SelneNixButtonState.PRESSED) 160f else 50f,
            animationSpec = tween(
                durationMillis = durationMillis,
                delayMillis = 50,
                easing = LinearEasing
            ),
            finishedListener = { if (it == 160f) onFinished() }
        )
        sweepAngle = animatedSweepAngle
    } else {
        // Keyed on buttonState, so a state change cancels pending delays; for example,
        // durationMillis 1000 sets 160 after 500 ms and calls onFinished after 1000 ms unless the
        // state changes first.
        LaunchedEffect(buttonState) {
            if (buttonState == SelneNixButtonState.PRESSED) {
                delay(durationMillis / 2L)
                sweepAngle = 160f
                delay(durationMillis / 2L)
                onFinished()
            } else {
                sweepAngle = 50f
            }
        }
    }

    ArcStroke(
        modifier = modifier,
        sweepAngle = sweepAngle,
        point = point,
        color = color,
        height = height
    )
}
