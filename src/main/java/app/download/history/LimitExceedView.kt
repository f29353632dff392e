/*
 * Draws a single horizontal row inside a padded ConstraintLayout: an icon, a title, a centered
 * message and a rounded action button. The icon's start sits on a guideline at a chosen fraction
 * of the width. Each later element links its start to the previous element's end and centers
 * vertically on it, so the whole row shares the icon's vertical center.
 */
package app.download.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import app.R
import app.ui.composables.RoundedButton
import app.ui.theme.ColorPalette
import app.ui.theme.buttonTextStyle
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle

/**
 * The percent value is divided by 100 to place the guideline, so the default 15 puts the icon's
 * start at 0.15 of the width inside the 16 dp padding.
 */
@Composable
fun LimitExceedView(
    modifier: Modifier = Modifier,
    percent: Int = 15
) {
    ConstraintLayout(modifier = modifier.padding(16.dp)) {
        // The icon starts at the given percentage of the available width
        val startGuideline = createGuidelineFromStart(percent / 100f)
        val (icon, title, subtitle, button) = createRefs()

        Image(
            modifier = Modifier.constrainAs(icon) {
                // Linking both top and bottom to the parent centers the icon vertically in the
                // layout.
                start.linkTo(startGuideline)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            painter = painterResource(R.drawable.ic_limit_exceed),
            contentDescription = "limit exceed icon",
        )
        Text(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(icon.end, 16.dp)
                    end.linkTo(subtitle.start, 4.dp)
                    // The title keeps its wrapped text width but may shrink when the space between
                    // the icon and the subtitle is smaller.
                    width = Dimension.preferredWrapContent
                    top.linkTo(icon.top)
                    bottom.linkTo(icon.bottom)
                }
                .padding(vertical = 2.dp),
            text = stringResource(R.string.limit_exceed_title),
            style = MaterialTheme.typography.titleStyle,
        )
        Text(
            modifier = Modifier
                .constrainAs(subtitle) {
                    start.linkTo(title.end, 4.dp)
                    end.linkTo(button.start, 16.dp)
                    // The message takes whatever width is left between the title and the button,
                    // and its text is centered within that span.
                    width = Dimension.fillToConstraints
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }
                .padding(vertical = 2.dp),
            text = stringResource(R.string.limit_exceed_message),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyStyle,
        )
        RoundedButton(
            Modifier.constrainAs(button) {
                // The button links its end to the parent, which bounds the row's total width.
                start.linkTo(subtitle.end, 16.dp)
                // The button sits between the message and the parent's end and centers on the
                // message's top and bottom.
                end.linkTo(parent.end)
                top.linkTo(subtitle.top)
                bottom.linkTo(subtitle.bottom)
            },
            stringResource(R.string.limit_exceed_action),
            MaterialTheme.typography.buttonTextStyle,
            containerColor = ColorPalette.buttonBackground,
        ) { }
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun LimitExceedViewPreview() {
    // Filling the width gives the guideline and the fill-to-constraints width a full row to
    // measure against.
    LimitExceedView(Modifier.fillMaxWidth())
}
