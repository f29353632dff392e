package tooltips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import eh0.m_2
import support.g_2

/**
 * OPEN places the balloon at tooltipPosition, CLOSE dismisses it, and other states leave it
 * unchanged.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    tooltipState: TooltipState,
    tooltipPosition: Anchor,
    tooltipBuilder: @Composable () -> m_2.a_2,
    tooltipContent: @Composable () -> Unit,
    anchorContent: @Composable () -> Unit,
) {
    // This runs during composition, so the builder is rebuilt on every recomposition.
    val tooltipBuilder: m_2.a_2 = tooltipBuilder()
    hh0.a(
        modifier = modifier.testTag("tag_tooltip"),
        builder = tooltipBuilder,
        popupContent = { tooltipContent() },
        content = { balloonWindow ->
            LaunchedEffect(tooltipState) {
                // Keyed on tooltipState, so this reruns only when the state changes.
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
private fun applyPosition(tooltipPosition: Anchor, balloon: g_2) {
    when (tooltipPosition) {
        is Anchor.Bottom -> balloon.s(tooltipPosition.xOff, tooltipPosition.yOff)
        is Anchor.Left -> balloon.g(tooltipPosition.xOff, tooltipPosition.yOff)
        is Anchor.Right -> balloon.n(tooltipPosition.xOff, tooltipPosition.yOff)
        is Anchor.Top -> balloon.b(tooltipPosition.xOff, tooltipPosition.yOff)
    }
}
