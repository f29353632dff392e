package tooltips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.shared.composables.tooltips.TooltipArrowOrientation
import com.prinonia.businessapp.shared.composables.tooltips.TooltipArrowOrientationRule
import com.prinonia.businessapp.shared.composables.tooltips.TooltipArrowPositionRule
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import com.skydoves.balloon.overlay.BalloonOverlayOval
import com.skydoves.balloon.overlay.BalloonOverlayRect
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor

/**
 * Builds a Balloon.Builder for a tooltip from the app's own enum and Shape types, so callers never
 * touch the balloon library types directly. The overlay and tooltip animations are always FADE.
 * The border is always drawn at half opacity, whatever alpha borderColor carries.
 */
@Composable
fun tooltipBuilder(
    width: Int = Int.MIN_VALUE,
    height: Int = Int.MIN_VALUE,
    arrowSize: Int = 15,
    arrowPosition: Float = 0f,
    arrowOrientation: TooltipArrowOrientation = TooltipArrowOrientation.BOTTOM,
    arrowOrientationRule: TooltipArrowOrientationRule = TooltipArrowOrientationRule.ALIGN_ANCHOR,
    arrowPositionRule: TooltipArrowPositionRule = TooltipArrowPositionRule.ALIGN_ANCHOR,
    arrowOffset: Int = 16,
    padding: Int = 0,
    paddingLeft: Int = 0,
    paddingTop: Int = 0,
    paddingRight: Int = 0,
    paddingBottom: Int = 0,
    elevation: Float = 8f,
    backgroundColor: Color = ColorPalette.primaryDark,
    borderColor: Color = ColorPalette.border,
    shadowRadius: Float = 0f,
    shape: Shape = Shape.Dot,
    isDismissible: Boolean = true,
    isArrowVisible: Boolean = false,
    hasAutoHide: Boolean = false,
    duration: Long = 1000L,
    onClick: () -> Unit = {},
    onTouch: () -> Unit = {},
    onAction: () -> Unit = {},
): Balloon.Builder {
    // The builder comes from rememberBalloonBuilder, so it is remembered across recompositions. A
    // uniform padding of 0 means "not given", and the four side paddings apply. Any other value,
    // even a negative one, replaces all four sides. The duration only takes effect when
    // hasAutoHide is true.
    return rememberBalloonBuilder {
        /*
         * Sets the width of the tooltip.
         */
        setWidth(width)

        /**
         * Sets the height of the tooltip.
         */
        setHeight(height)

        /**
         * Sets the size of the arrow.
         */
        setArrowSize(arrowSize)

        /**
         * Sets the position of the arrow relative to the tooltip.
         */
        setArrowPosition(arrowPosition)

        /**
         * Sets the orientation of the arrow.
         */
        setArrowOrientation(
            when (arrowOrientation) {
                // Each app value maps to the balloon value of the same name. The when is used as
                // an argument, so it must cover every case, and a new orientation fails to compile
                // here until it is mapped.
                TooltipArrowOrientation.BOTTOM -> ArrowOrientation.BOTTOM
                TooltipArrowOrientation.TOP -> ArrowOrientation.TOP
                TooltipArrowOrientation.START -> ArrowOrientation.START
                TooltipArrowOrientation.END -> ArrowOrientation.END
            }
        )

        /**
         * Sets the rule for aligning the arrow with the anchor view or fixed.
         */
        setArrowOrientationRules(
            when (arrowOrientationRule) {
                // ALIGN_ANCHOR and ALIGN_FIXED map one to one. A new rule value must be added here
                // before this compiles.
                TooltipArrowOrientationRule.ALIGN_ANCHOR -> ArrowOrientationRules.ALIGN_ANCHOR
                TooltipArrowOrientationRule.ALIGN_FIXED -> ArrowOrientationRules.ALIGN_FIXED
            }
        )

        /**
         * Sets the rule for aligning the arrow position with the anchor view or tooltip content.
         */
        setArrowPositionRules(
            when (arrowPositionRule) {
                // ALIGN_ANCHOR and ALIGN_BALLOON map one to one. A new rule value must be added
                // here before this compiles.
                TooltipArrowPositionRule.ALIGN_ANCHOR -> ArrowPositionRules.ALIGN_ANCHOR
                TooltipArrowPositionRule.ALIGN_BALLOON -> ArrowPositionRules.ALIGN_BALLOON
            }
        )

        /**
         * Sets the offset of the arrow.
         */
        setArrowAlignAnchorPadding(arrowOffset)

        /**
         * Uses the individual paddings only when no uniform padding is given.
         */
        if (padding == 0) {
            /**
             * Sets the left padding of tooltip content.
             */
            setPaddingLeft(paddingLeft)

            /**
             * Sets the top padding of tooltip content.
             */
            setPaddingTop(paddingTop)

            /**
             * Sets the right padding of tooltip content.
             */
            setPaddingRight(paddingRight)

            /**
             * Sets the bottom padding of tooltip content.
             */
            setPaddingBottom(paddingBottom)
        } else {
            /**
             * Sets the padding for all sides of tooltip content.
             */
            setPadding(padding)
        }


        /**
         * Sets the elevation of the tooltip.
         */
        setElevation(elevation.toInt())

        /**
         * Sets the background color of the tooltip.
         */
        setBackgroundColor(backgroundColor)

        /**
         * Sets the border color of the tooltip at half opacity.
         */
        setOverlayColor(borderColor.copy(alpha = .5f))

        /*
         * Sets the shadow radius of the tooltip.
         */
        setCornerRadius(shadowRadius)

        /**
         * Sets the shape of the overlay.
         */
        setOverlayShape(
            when (shape) {
                is Shape.Dot -> BalloonOverlayEmpty
                is Shape.Fill -> BalloonOverlayRect
                is Shape.Stroke -> BalloonOverlayOval
                is Shape.Circle -> BalloonOverlayCircle(shape.radius)
                is Shape.RoundRectangle -> BalloonOverlayRoundRect(shape.radiusX, shape.radiusY)
            }
        )

        /**
         * Sets the animation type for the overlay.
         */
        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)

        /**
         * Sets whether the tooltip is dismissible.
         */
        setDismissWhenTouchOutside(isDismissible)

        /**
         * Sets whether to show or hide the arrow of the tooltip.
         */
        setIsVisibleArrow(isArrowVisible)

        // Always passed false; no parameter of this function controls it.
        setIsVisibleOverlay(false)

        /**
         * Sets the auto hide duration, only when auto hide is enabled.
         */
        if (hasAutoHide) setAutoDismissDuration(duration)

        /**
         * Sets the callback to be invoked when the tooltip is touched.
         */
        setOnBalloonOutsideTouchListener { _, _ -> onTouch() }

        /**
         * Sets the callback to be invoked when the tooltip is clicked.
         */
        setOnBalloonClickListener { onClick() }

        /**
         * Sets the action callback.
         */
        setOnBalloonDismissListener { onAction() }

        /**
         * Sets the animation type for the tooltip.
         */
        setBalloonAnimation(BalloonAnimation.FADE)
    }
}
