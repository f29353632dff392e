/*
 * Draws the header row above the transaction list: a title, a Refresh text link and a refresh
 * icon. The link and the icon both call the caller's refresh callback. The icon is the anchor of a
 * tooltip that shows or hides according to the TooltipState passed in. Every way of dismissing the
 * tooltip goes through hideToolTip, so the caller holds that state and must change it. While
 * isRefreshing is true, the icon is rotated by a looping angle. The title and the link are placed
 * in a ConstraintLayout relative to the tooltip anchor.
 */
package app.transactions2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.shared.composables.tooltips.TooltipArrowOrientation
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import resources.R
import resources.R.string as TnxResources
import tooltips.Anchor
import tooltips.Shape
import tooltips.Tooltip
import tooltips.TooltipContent
import tooltips.tooltipBuilder

/**
 * Holds no state of its own apart from the spin animation. The caller decides whether a refresh is
 * running and whether the tooltip is open. The caller also receives every refresh click and every
 * dismissal through the two callbacks.
 */
@Composable
fun TransactionsHeader(
    tooltipState: TooltipState,
    isRefreshing: Boolean,
    refreshTransactions: () -> Unit,
    hideToolTip: () -> Unit,
) {
    // Spins the refresh icon while transactions are reloading
    val infiniteTransition = rememberInfiniteTransition(label = "rotate animation")
    // Runs linearly from 0 to 360 every 1000 ms and then restarts. Because 0 and 360 degrees look
    // the same, the icon turns once per second with no visible jump. The transition keeps running
    // while isRefreshing is false; the angle just isn't applied.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "rotate animation",
    )

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(ColorPalette.white)
            .testTag("tag_transaction_header"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this layout all the row width that is left over. That spare width is
        // what lets the title sit at the far end.
        ConstraintLayout(
            modifier = Modifier
                .padding(16.dp)
                .weight(1f)
        ) {
            // anchor is the tooltip that wraps the icon. The title and the Refresh link are
            // centred vertically on it rather than on the parent.
            val (title, refreshButton, anchor) = createRefs()

            Text(
                stringResource(id = TnxResources.Recent_transactions),
                modifier =
                Modifier
                    .testTag("tag_recent_transaction")
                    .constrainAs(title) {
                        // Pins the title to the right edge while the icon stays at the left, so
                        // the row reads: icon, Refresh link, a gap, then the title.
                        end.linkTo(parent.end)
                        top.linkTo(anchor.top)
                        bottom.linkTo(anchor.bottom)
                    },
            )

            ClickableText(
                text = AnnotatedString(stringResource(id = TnxResources.Refresh)),
                modifier =
                Modifier
                    .testTag("tag_refresh")
                    .constrainAs(refreshButton) {
                        // Places the Refresh link 10 dp to the right of the icon, at the same
                        // height.
                        start.linkTo(anchor.end, 10.dp)
                        top.linkTo(anchor.top)
                        bottom.linkTo(anchor.bottom)
                    },
                onClick = { refreshTransactions() },
            )

                // The tooltip opens below the icon, with its arrow on top at half its width so it
                // points at the icon. The tooltip's action button, a touch on it, and a click on
                // its content all call hideToolTip.
                Tooltip(
                    tooltipState = tooltipState,
                    modifier =
                    Modifier
                        .constrainAs(anchor) {
                            start.linkTo(parent.start)
                        },
                    tooltipPosition = Anchor.Bottom(),
                    tooltipBuilder = {
                        tooltipBuilder(
                            arrowOrientation = TooltipArrowOrientation.TOP,
                            arrowPosition = 0.5f,
                            paddingLeft = 8,
                            paddingRight = 8,
                            paddingTop = 10,
                            shape = Shape.Circle(44f),
                            onAction = hideToolTip,
                            onTouch = hideToolTip,
                        )
                    },
                    tooltipContent = {
                        TooltipContent(
                    title = stringResource(id = TnxResources.Refresh_tooltip_title),
                    body = stringResource(id = TnxResources.Refresh_balance),
                    action =  stringResource(id = TnxResources.refresh),
                    onClick = hideToolTip,
                ) },
                    anchorContent = {
                        IconButton(
                            modifier =
                            Modifier
                                .size(30.dp)
                                .rotate(if (isRefreshing) angle else 0f)
                                .padding(3.dp)
                                .testTag(R.drawable.refresh_new.toString()),
                            onClick = refreshTransactions,
                            content = {
                                Image(
                                    painter = painterResource(id  =R.drawable.refresh_new),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds,
                                )
                            },
                        )
                    },
                )
        }
    }
}

/**
 * Renders with the tooltip closed and no refresh running, so the icon stays still. The empty
 * callbacks make every click do nothing.
 */
@RetainedAnnotation @Preview(showBackground = true)
@Composable
private fun TransactionsHeaderPreview() {
    TransactionsHeader(
        tooltipState = TooltipState.CLOSE,
        isRefreshing = false,
        refreshTransactions = {},
        hideToolTip = {},
    )
}
