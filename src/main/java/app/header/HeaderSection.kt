/*
 * Lays out a header bar: a full-width coloured row holding a constraint layout with a QR button on
 * the left, the user's name above a tap-for-balance control in the middle, and a drawer button on
 * the right. The composable keeps no state of its own. The two icon buttons pass their clicks
 * straight to caller lambdas. The balance line hands balanceEvent, the enable check and the fetch
 * and invalidate callbacks to TapForBalance. A private preview renders it with sample values.
 */
package app.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.headerNameStyle

/**
 * tapForBalanceEnabled is a lambda rather than a Boolean and is passed to TapForBalance without
 * being called here.
 */
@Composable
fun HeaderSection(
    name: String,
    balanceEvent: HeaderState,
    tapForBalanceEnabled: () -> Boolean,
    selectQr: () -> Unit,
    fetchBalance: () -> Unit,
    invalidateBalance: () -> Unit,
    openDrawer: () -> Unit
) {
    // padding(14.dp, 20.dp) sets 14dp on the left and right and 20dp on the top and bottom, inside
    // the background colour.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(ColorPalette.rippleDefault)
            .padding(14.dp, 20.dp)
            .testTag("tag_header_item")
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The three references must each be bound by exactly one constrainAs below, because
            // the balance column's constraints point at the other two.
            val (qrIcon, balance, drawerIcon) = createRefs()

            IconButton(
                onClick = selectQr,
                modifier = Modifier
                    .constrainAs(qrIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                content = HeaderSingletons.qrIconComposable
            )

            Column(
                modifier = Modifier
                    .padding(start = 14.dp)
                    .testTag("tag_balance")
                    .constrainAs(balance) {
                        start.linkTo(qrIcon.end)
                        // Linked to both icons, so with a preferredWrapContent width the column keeps
                        // its measured width, at most the gap, and is centred between the QR icon's end
                        // and the drawer icon's start; the 8dp margin is kept from the drawer icon.
                        end.linkTo(drawerIcon.start, margin = 8.dp)
                        width = Dimension.preferredWrapContent
                    },
                verticalArrangement = Arrangement.Center
            ) {
                // With maxLines = 1 and Ellipsis, a long name is cut with an ellipsis instead of
                // wrapping, so the header height does not grow.
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(bottom = 3.dp).testTag("tag_user_name"),
                    color = ColorPalette.white,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.headerNameStyle
                )

                TapForBalance(
                    tapForBalanceEnabled,
                    balanceEvent,
                    onTapped = fetchBalance,
                    onBalanceShowFinished = invalidateBalance
                )
            }
            // The fixed 48dp size makes the drawer icon's start edge, and so the column's 8dp end
            // margin, independent of the logo's content.
            IconButton(
                onClick = openDrawer,
                modifier = Modifier
                    .size(48.dp).testTag("tag_drawer_icon")
                    .constrainAs(drawerIcon) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                content = HeaderSingletons.birdLogoComposable
            )
        }

    }

}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun HeaderSectionPreview() {
    // The preview passes Idle, an enable check that always returns true, and callbacks that do
    // nothing, so taps in the preview have no effect.
    HeaderSection(
        "tania",
        HeaderState.Idle,
        { true },
        {},
        {},
        {},
        {},
    )
}
