/*
 * Two Compose bottom-sheet bodies share one layout: a white full-width column whose
 * ConstraintLayout header stacks a colored box, a title and an icon, followed by the message text.
 * The box has no height of its own and stretches to the header's constraints, so the title and the
 * icon set the header's height. BottomSheetContent adds a tappable close image at the header's top
 * end that calls onClose. BottomSheetContentWithButton drops that image and places a
 * ProceedButton, always enabled, below the message. Both put the same test tag on the outer
 * column, so a test looking up that tag matches either variant.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import app.pin2.ProceedButton
import app.shared.R
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.headingStyle

/**
 * Only title, messageBody and onClose are required, and the icons and header color have defaults.
 * Nothing here hides the sheet, so dismissal happens only if onClose does it.
 */
@Composable
fun BottomSheetContent(
    title: String,
    messageBody: String,
    @DrawableRes iconResId: Int = R.drawable.ic_acknowledgment,
    @DrawableRes closeIconResId: Int = R.drawable.ic_close,
    backgroundColor: Color = ColorPalette.rippleDefault,
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("tag_acknowledgment_bottom_sheet")
            .fillMaxWidth()
            .background(color = ColorPalette.white),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // Header
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (backgroundRef, titleRef, iconRef, closeRef) = createRefs()
            // Colored backdrop that stops 56dp above the bottom, so the icon overlaps its edge
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .constrainAs(backgroundRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // A worked case: with the title's 24dp top padding, a 30dp title line and
                        // an 80dp icon, the header is 134dp tall, so the color fills the top 78dp
                        // and the icon's lower 56dp sits on white.
                        bottom.linkTo(parent.bottom, 56.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
            // The padding comes before clickable in the chain, so taps land only on the drawn
            // image and not on its 20dp top and 14dp end padding.
            Image(
                painter = painterResource(closeIconResId),
                contentDescription = "icon close",
                modifier = Modifier
                    .constrainAs(closeRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 20.dp, end = 14.dp)
                    .clickable { onClose() }
            )
            // The padding comes before constrainAs, so the 24dp offset is part of the title's
            // laid-out size. Linking both start and end to the parent centers it horizontally.
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = MaterialTheme.typography.headingStyle
            )
            // The icon hangs from the title's bottom and has no bottom link, so it sets the lowest
            // edge of the header and therefore the header's height.
            Image(
                painter = painterResource(iconResId),
                contentDescription = stringResource(R.string.acknowledgment_icon_description),
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
        // The message sits outside the ConstraintLayout, so it starts right under the icon, padded
        // 27dp at each side and 16dp above and below.
        Text(
            text = messageBody,
            style = MaterialTheme.typography.bodyStyle,
            modifier = Modifier.padding(horizontal = 27.dp, vertical = 16.dp)
        )
    }
}

/**
 * Renders the button variant with sample text, the default header and button colors, and a click
 * that does nothing.
 */
@Suppress("FunctionName")
@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun BottomSheetContentPreview() {
    BottomSheetContentWithButton(
        title = "Title",
        messageBody = "Your report has been submitted successfully.",
        btnText = "Got it",
        iconResId = R.drawable.ic_acknowledgment,
        onClick = {}
    )
}

/**
 * Renders the close variant with the default header color and close icon, and an onClose that does
 * nothing.
 */
@Suppress("FunctionName")
@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun BottomSheetContentWithClosePreview() {
    BottomSheetContent(
        title = "Title",
        messageBody = "Your report has been submitted successfully.",
        iconResId = R.drawable.ic_acknowledgment,
        onClose = {}
    )
}

/**
 * Same header and message as BottomSheetContent but with no close image, so onClick on the button
 * is the only callback. btnColor and backgroundColor default to the same palette color.
 */
@Composable
fun BottomSheetContentWithButton(
    title: String,
    messageBody: String,
    btnText: String,
    @DrawableRes iconResId: Int = R.drawable.ic_acknowledgment,
    backgroundColor: Color = ColorPalette.rippleDefault,
    btnColor: Color = ColorPalette.rippleDefault,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("tag_acknowledgment_bottom_sheet")
            .fillMaxWidth()
            .background(color = ColorPalette.white),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // Header
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Only three refs are needed because this header has no close image.
            val (backgroundRef, titleRef, iconRef) = createRefs()
            // Colored backdrop that stops 56dp above the bottom, so the icon overlaps its edge
            Box(
                modifier = Modifier
                    .background(backgroundColor)
                    .constrainAs(backgroundRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, 56.dp)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = MaterialTheme.typography.headingStyle
            )
            Image(
                painter = painterResource(iconResId),
                contentDescription = stringResource(R.string.acknowledgment_icon_description),
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
        Text(
            text = messageBody,
            style = MaterialTheme.typography.bodyStyle,
            modifier = Modifier.padding(horizontal = 27.dp, vertical = 16.dp)
        )
        // The button sits directly under the message's bottom padding. onClick is passed through
        // unchanged, and enabled is fixed at true, so every tap reaches the caller.
        ProceedButton(
            modifier = Modifier.testTag("tag_acknowledgment_bottom_sheet_button"),
            text = btnText,
            containerColor = btnColor,
            enabled = true,
            onClick = onClick
        )
    }
}
