/*
 * Shows a confirmation card that asks a yes-or-no question and hands the answer back through two
 * callbacks. One composable lays out the card from title, body and notice strings supplied by the
 * caller. A preview composable feeds it sample text and handlers that do nothing. No state is
 * kept: each tap invokes the matching lambda, so the caller decides what happens next and whether
 * the card stays on screen. A fixed-height coloured band is drawn first and the content column is
 * drawn over it, so the upper part of the content overlaps that band.
 */
package app.b2b.ack

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.annotations.ExcludeFromCoverage
import app.theme2.TextComposable
import app.ui.theme.ColorPalette

/**
 * The title, body and notice are displayed exactly as passed in. The body is cut off after four
 * lines. Each button tap calls its handler directly, with no guard here against repeated taps.
 */
@Composable
fun ZenneBexAckContent(
    title: String,
    body: String,
    notice: String,
    onYesClicked: () -> Unit,
    onNoClicked: () -> Unit,
) {
    // Read once per composition and used only to turn the two button labels into text from string
    // resources.
    val context = LocalContext.current

    // Box places its children at the top-start corner in declaration order. The 142dp band is
    // painted first and the column goes over it. The outer white background shows wherever neither
    // of them covers.
    Box(
        modifier = Modifier
            .background(ColorPalette.white)
        ,
    ) {

        // Hero background, drawn behind the content column
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.heroBackground)
                .height(142.dp)
        )

        // The column takes the height of its content, so Arrangement.Center has no spare vertical
        // space to share out. The children simply follow one another from the top, starting over
        // the band.
        Column(
            modifier = Modifier
                .fillMaxWidth()
            ,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .testTag("tag_b2b_transfer_acknowledgement_title"),
                textAlign = TextAlign.Center,
                style = TextComposable.title(MaterialTheme.typography),
            )

            // Icon
            Image(
                painter = painterResource(R.drawable.b2b_confirmation_icon),
                contentDescription = "",
            )

            // Body
            Text(
                text = body,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    .testTag("tag_b2b_transfer_acknowledgement_body"),
                textAlign = TextAlign.Center,
                maxLines = 4,
                style = TextComposable.body(MaterialTheme.typography),
            )

            // Yes/No Buttons
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp, bottom = 6.dp)
                ,
            ) {
                // No
                OutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("tag_b2b_transfer_acknowledgement_on_no")
                    ,
                    onClick = {
                        onNoClicked()
                    },
                    border = BorderStroke(
                        width = 1.dp,
                        color = ColorPalette.rippleDefault,
                    ),
                ) {
                    // The No button keeps the default outlined colours, unlike the Yes button
                    // below, so the two choices look different.
                    Text(
                        text = context.getString(R.string.no),
                        style = TextComposable.button(MaterialTheme.typography),
                    )
                }

                // Both buttons have weight 1f, so they share the rest of the row width equally.
                // For example, a 360dp-wide column minus 40dp of row padding leaves 320dp; taking
                // away this 12dp gap gives 154dp per button.
                Spacer(modifier = Modifier.width(12.dp))

                // Yes
                OutlinedButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("tag_b2b_transfer_acknowledgement_on_yes")
                    ,
                    onClick = {
                        onYesClicked()
                    },
                    border = BorderStroke(
                        width = 1.dp,
                        color = ColorPalette.rippleDefault,
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ColorPalette.rippleDefault,
                    ),
                ) {
                    // Yes gets a filled background and the primaryButton text style, which makes
                    // it the emphasised choice of the two.
                    Text(
                        text = context.getString(R.string.yes),
                        style = TextComposable.primaryButton(MaterialTheme.typography),
                    )
                }
            }

            // Footer Text
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .testTag("tag_b2b_transfer_acknowledgement_notice")
                ,
                text = notice,
                textAlign = TextAlign.Center,
                style = TextComposable.caption(MaterialTheme.typography),
            )
        }
    }
}

/**
 * Used only for design-time rendering and left out of coverage.
 */
@ExcludeFromCoverage
@Preview(
    showBackground = true,
)
@Composable
private fun ZenneBexAckContentPreview() {
    // The sample body contains a %s placeholder. ZenneBexAckContent does not format its text, so
    // the preview shows the placeholder as written.
    ZenneBexAckContent(
        title = "Confirm B2B",
        body = "Have you received e-money Tk. %s instantly in the presence of DSO?",
        notice = "A: You cannot do any transaction until you confirm",
        onYesClicked = {

        },
        onNoClicked = {

        },
    )
}
