/*
 * Draws an open arc stroke whose bounding square is sized from resource dimensions and the given
 * screen width. ArcStroke computes the stroke width and rectangle once, converts the rectangle's
 * left and top to dp to offset the Canvas, and then draws the arc starting from the left side.
 * ArcStrokePreview passes in the current screen size in pixels.
 */
package app.selnenix

import android.graphics.Point
import android.graphics.RectF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.IconResources

@Composable
fun ArcStroke(
    modifier: Modifier = Modifier,
    sweepAngle: Float,
    point: Point,
    color: Color,
    height: Float
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val strokeWidth = remember { context.resources.getDimensionPixelSize(IconResources.dimen.arc_stroke_width).toFloat() }
    // remember has no keys, so later changes to point or to resources are not picked up.
    val dimens = remember {
        // Wider screens get a larger arc: a point.x of 1080 adds 80, 1081 or more adds 120, and
        // 720 or less adds nothing.
        val offSet = when {
            point.x in 721..1080 -> 80
            point.x > 1080 -> 120
            else -> 0
        }
        // This is half the side of the bounding square; with arc_radius 200, stroke 10 and point.x
        // 1080 it is 80 + 200 - 40 = 240.
        val rectSize =
            offSet + context.resources.getDimensionPixelSize(IconResources.dimen.arc_radius) - (strokeWidth * 4)
        // This centres the square horizontally: integer halving of 1080 gives 540, so left is 300
        // and right is 780 in that example; top is half a stroke so the stroke's outer edge stays
        // inside the canvas.
        val left = ((point.x / 2) - rectSize)
        val top = (strokeWidth / 2)
        val right = left + (rectSize * 2)
        val bottom = top + (rectSize * 2)
        RectF(left, top, right, bottom)
    }

    val x = remember { with(density) { dimens.left.toDp() } }
    val y = remember { with(density) { dimens.top.toDp() } }

    Canvas(
        modifier = modifier
            .width(dimens.width().dp)
            .height(height.dp)
            .offset(x = x, y = y),
    ) {
        // The arc starts at the left (180°) and sweeps clockwise through the top, so 160 ends just
        // short of the right side; useCenter false keeps it an open arc with round ends.
        drawArc(
            color,
            startAngle = 180f,
            sweepAngle = sweepAngle,
            false,
            topLeft = Offset.Zero,
            size = Size(dimens.width(), dimens.height()),
            style = Stroke(strokeWidth, cap = StrokeCap.Round),
        )
    }
}

@Composable
@androidx.compose.ui.tooling.preview.Preview
@RetainedAnnotation
private fun ArcStrokePreview() {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    val point = remember {
        with(density) {
            Point(
                configuration.screenWidthDp.dp.toPx().toInt(),
                configuration.screenHeightDp.dp.toPx().toInt()
            )
        }
    }
    ArcStroke(
        sweepAngle = 180f,
        point = point,
        color = DefaultValues.normalDuration,
        height = DefaultValues.sizeExpanded.value
    )
}
