/*
 * Shows a static acknowledgement screen: a grey header holding a title and an icon, a body text,
 * and a proceed button. DelinkAcknowledgementScreen gets CashInViewModel through Hilt, collects
 * its effect stream and passes only CloseEffect navigation on to the caller.
 * AcknowledgementContent keeps no state and reports the button press as NextClicked through the
 * callback it is given. The preview renders that content with an empty callback, so no view model
 * is needed.
 */
package app.cashin.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation as Retained
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle
import cashmanagement.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@ExperimentalMaterial3Api
@Composable
fun DelinkAcknowledgementScreen(onNavigationRequested: (effect: CashInContract.Effect.NavigationEffect) -> Unit) {
    val viewModel: CashInViewModel = hiltViewModel()
    // The constant key starts the collection once when the screen enters composition and cancels
    // it when the screen leaves; recomposition does not restart it.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            if (effect is CashInContract.Effect.NavigationEffect.CloseEffect) {
                onNavigationRequested(effect)
            }
        }.collect()
    }
    AcknowledgementContent { viewModel.setEvent(it) }
}

@Composable
fun AcknowledgementContent(onEventSent: (state: CashInContract.Event) -> Unit) {
    Column(
        modifier = Modifier
            .testTag("tag_delink_acknowledgement_screen")
            .fillMaxWidth()
            .background(ColorPalette.white)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The three references let the header, title and icon be positioned relative to one
            // another.
            val (header, title, icon) = createRefs()
            // Header background stops 42dp above the bottom so the icon overlaps its lower edge
            Box(
                modifier = Modifier
                    .background(Color.LightGray)
                    .constrainAs(header) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, 42.dp)
                        // The header box has no content of its own, so without fillToConstraints
                        // it would measure to zero size instead of spanning its links.
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )
            Text(
                stringResource(R.string.delink_title),
                modifier = Modifier
                    .padding(start = 30.dp, top = 13.dp, end = 30.dp, bottom = 20.dp)
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = MaterialTheme.typography.titleStyle
            )
            Image(
                painter = painterResource(R.drawable.ic_account_delete),
                contentDescription = "Account delete icon",
                modifier = Modifier
                    .constrainAs(icon) {
                        // The title and the icon set the layout's height. The header is anchored
                        // to the parent's bottom with a 42dp margin, so it ends 42dp above the
                        // icon's lower edge.
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Text(
                text = stringResource(R.string.delink_body),
                modifier = Modifier
                    .padding(start = 30.dp, top = 15.dp, end = 30.dp, bottom = 27.dp),
                style = MaterialTheme.typography.bodyStyle
            )
        }
        // The button is always enabled, so each press sends another NextClicked.
        ProceedButton(
            modifier = Modifier
                .testTag("tag_delink_okay_button"),
            text = stringResource(R.string.delink_okay),
            enabled = true,
        ) {
            onEventSent(
                CashInContract.Event.NextClicked
            )
        }
    }
}

@Retained
@Preview("Account Deleted")
@Composable
fun DelinkAcknowledgementPreview() {
    // The empty callback lets the preview render without Hilt or a view model.
    AcknowledgementContent(onEventSent = {})
}
