/*
 * Renders one horizontal row with a statement-request icon, a title, a subtitle that shows a
 * count, and a button, all inside a padded ConstraintLayout. The icon hangs off a vertical
 * guideline, and each later element is linked to the end of the one before it. The button passes
 * taps to the caller's onClick.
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
import app.R
import app.common.RetainedAnnotation
import app.ui.composables.RoundedButton
import app.ui.theme.buttonTextStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle

@Composable
fun CreateRequestView(
    modifier: Modifier = Modifier,
    count: Int,
    progress: Int = 15,
    onClick: () -> Unit,
) {
    // The guideline fraction uses float division, so the default progress of 15 becomes 0.15 of
    // the width rather than the integer 0.
    ConstraintLayout(modifier.padding(16.dp),
        content = {
            // Vertical guideline at the given percentage of the width
            val guideline = createGuidelineFromStart(progress / 100f)
            val (icon, title, subtitle, create) = createRefs()

            Image(
                painterResource(R.drawable.ic_statement_request),
                contentDescription = "statement request icon",
                modifier = Modifier.constrainAs(icon) {
                    // Linking both top and bottom to the parent centers the icon vertically, and
                    // the other elements take their vertical position from it.
                    start.linkTo(guideline)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            )

            Text(
                stringResource(R.string.create_request_title),
                modifier = Modifier.constrainAs(title) {
                    // The title begins 16dp after the icon's end and is centered on the icon.
                    start.linkTo(icon.end, margin = 16.dp)
                    top.linkTo(icon.top)
                    bottom.linkTo(icon.bottom)
                }.padding(vertical = 2.dp),
                style = MaterialTheme.typography.titleTextStyle
            )

            Text(
                stringResource(R.string.create_request_subtitle, count),
                modifier = Modifier.constrainAs(subtitle) {
                    // The count fills the subtitle string's format argument, so count 2 shows up
                    // in the subtitle text.
                    start.linkTo(title.end, margin = 4.dp)
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                }.padding(vertical = 2.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitleTextStyle)

            RoundedButton(
                modifier = Modifier.constrainAs(create) {
                    // The button sits 16dp after the subtitle and is centered on it.
                    start.linkTo(subtitle.end, margin = 16.dp)
                    top.linkTo(subtitle.top)
                    bottom.linkTo(subtitle.bottom)
                },
                text = stringResource(R.string.create_request_button),
                textStyle = MaterialTheme.typography.buttonTextStyle,
                enabled = true,
                onClick = { onClick() })
        },
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun CreateRequestViewPreview() {
    // Progress 0 puts the guideline at the start, so the icon sits at the padded left edge.
    CreateRequestView(
        Modifier.fillMaxWidth(),
        count = 2,
        progress = 0,
        onClick = {}
    )
}
