/*
 * Wraps an anchor composable in a Balloon from the skydoves balloon library and shows or dismisses
 * the balloon from a TooltipState value. A LaunchedEffect keyed on that state shows the balloon at
 * the given Anchor for OPEN, dismisses it for CLOSE and ignores any other state.
 */
package tooltips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.BalloonWindow

@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    tooltipPosition: Anchor,
    tooltipBuilder: @Composable () -> Balloon.Builder,
    tooltipContent: @Composable () -> Unit,
    anchorContent: @Composable () -> Unit,
) {
    // The composable builder lambda runs on every recomposition of Tooltip, so the Balloon.Builder
    // is rebuilt each time.
    val tooltipBuilder: Balloon.Builder = tooltipBuilder()
    com.skydoves.balloon.compose.Balloon(
        modifier = modifier.testTag("tag_tooltip"),
        builder = tooltipBuilder,
        balloonContent = { tooltipContent() },
        content = { balloonWindow ->
            LaunchedEffect(tooltipState) {
                // Because the effect is keyed on tooltipState, this block reruns only when the
                // state changes. The balloon is therefore shown once per change to OPEN, not on
                // every recomposition.
                when (tooltipState) {
                    TooltipState.OPEN -> applyPosition(tooltipPosition, balloonWindow)
                    TooltipState.CLOSE -> balloonWindow.dismiss()
                    else -> Unit
                }
            }
            anchorContent()
        }
    )
}

/**
 * Place the target balloon based on the provided anchor position
 */
private fun applyPosition(tooltipPosition: Anchor, balloon: BalloonWindow) {
    // Each Anchor subtype carries its own xOff and yOff, and both are passed unchanged to the
    // matching showAlign call.
    when (tooltipPosition) {
        is Anchor.Bottom -> balloon.showAlignBottom(tooltipPosition.xOff, tooltipPosition.yOff)
        is Anchor.Left -> balloon.showAlignLeft(tooltipPosition.xOff, tooltipPosition.yOff)
        is Anchor.Right -> balloon.showAlignRight(tooltipPosition.xOff, tooltipPosition.yOff)
        is Anchor.Top -> balloon.showAlignTop(tooltipPosition.xOff, tooltipPosition.yOff)
    }
}
