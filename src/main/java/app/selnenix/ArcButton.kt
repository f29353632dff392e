/*
 * Draws a filled half-disc behind a centered bird icon and label, and reports press and release
 * through a callback. ArcButton stacks ArcView and a Column in a Box, so the icon and text sit on
 * top of the arc. ArcView works out a bounding rectangle once, from the screen point and dimension
 * resources, and uses it to size, place and draw the Canvas. It also turns raw touch events into
 * SelneNixButtonState values. The preview builds the point from the current screen size in pixels.
 */
package app.selnenix

import android.graphics.Point
import android.graphics.RectF
import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.prinonia.businessapp.shared.composables.selnenix.SelneNixButtonState
import app.pin2.IconResources
import app.ui.theme.labelTextStyle

@Composable
fun ArcButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    point: Point,
    color: Color,
    size: Dp,
    onState: (SelneNixButtonState) -> Unit = {},
) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The caller's modifier is reused here, on the Column and on the Text, so whatever it
        // carries applies to each of them, not only to the outer Box.
        ArcView(modifier = modifier, point = point, color = color, size = size, onState = { onState(it) })
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(IconResources.Drawables.birdIcon),
                contentDescription = "Tap and hold bird icon",
                modifier = Modifier.width(50.dp).height(37.dp),
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = text,
                style = textStyle,
                textAlign = TextAlign.Center,
                modifier = modifier.padding(horizontal = 10.dp).testTag("tag_arc_button_text"),
            )
        }
    }
}

@Composable
@Preview
private fun ArcButtonPreview() {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // The screen size is converted from dp to pixels, because ArcView compares point.x against
    // pixel widths such as 1080.
    val point =
        remember {
            density.run {
                Point(
                    configuration.screenWidthDp.dp.toPx().toInt(),
                    configuration.screenHeightDp.dp.toPx().toInt(),
                )
            }
        }
    val textStyle = MaterialTheme.typography.labelTextStyle
    ArcButton(
        text = "Tap and hold for Cash In",
        textStyle = textStyle,
        point = point,
        color = DefaultValues.normalDuration,
        size = DefaultValues.sizeNormal,
        onState = {},
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ArcView(
    modifier: Modifier = Modifier,
    point: Point,
    color: Color,
    size: Dp = 120.dp,
    onState: (SelneNixButtonState) -> Unit = {},
) {
    val resources = LocalContext.current.resources
    val density = LocalDensity.current
    // There are no remember keys, so the rectangle is computed on first composition only, and
    // later changes to point, size or resources do not move the arc.
    val rect =
        remember {
            // Wider screens get a larger arc radius
            val screenPercentage =
                if (point.x in 721..1080) {
                    60
                } else if (point.x > 1080) {
                    100
                } else {
                    0
                }
            val strokeWidth = resources.getDimensionPixelSize(IconResources.Dimens.arcStrokeWidth).toFloat()
            // For example, with an arcRadius of 300 px, a stroke of 10 px and a width of 1080, the
            // radius is 300 + 60 - 40 = 320.
            val radius =
                resources.getDimensionPixelSize(IconResources.Dimens.arcRadius) + screenPercentage - 4 * strokeWidth
            // A square of side 2 × radius, centred on half the screen width (integer division),
            // with its top pushed down by half a stroke. With the numbers above this gives left
            // 220, top 5, right 860 and bottom 645.
            RectF(
                point.x / 2 - radius,
                strokeWidth / 2,
                point.x / 2 - radius + 2 * radius,
                strokeWidth / 2 + 2 * radius,
            )
        }
    // The pixel offsets become dp for Modifier.offset, and are cached in the same way as rect.
    val left = remember { with(density) { rect.left.toDp() } }
    val top = remember { with(density) { rect.top.toDp() } }
    Canvas(
        modifier =
            modifier
                .testTag("tag_arc_button_canvas")
                .fillMaxWidth(rect.width())
                .pointerInteropFilter { event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            onState(SelneNixButtonState.PRESSED)
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            onState(SelneNixButtonState.IDLE)
                        }
                    }
                    true
                }.height(size)
                .offset(x = left, y = top),
    ) {
        // The Compose angle starts at the 3 o'clock position and runs clockwise, so a start of 180
        // and a sweep of 180 cover the top half. With useCenter set, the shape is filled as a pie.
        // The drawing starts at the canvas origin, so its placement comes from the offset.
        drawArc(
            color = color,
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = true,
            size = Size(width = rect.width(), height = rect.height()),
        )
    }
}
