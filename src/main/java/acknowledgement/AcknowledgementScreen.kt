/*
 * Shows an acknowledgement step with an image, a title, a body and two answer buttons, whose text
 * comes from an AcknowledgementPage. AcknowledgementScreen gets a Hilt view model and passes it
 * the partner. It draws the content only once the view model's state reports it is loaded, and
 * sends button clicks back to the view model as events. A launched effect collects the view
 * model's effect stream and passes navigation effects and generic errors on to the caller's
 * callbacks. The preview draws the content with fixed text and an event handler that does nothing.
 */
package acknowledgement

import acknowledgement.AcknowledgementContract.Effect
import acknowledgement.AcknowledgementContract.Event
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.checkout2.AcknowledgementPage
import app.error2.ApiException
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette
import app.ui.theme.buttonTextStyle
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle
import remit.model.Partner
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun AcknowledgementScreen(
    partner: Partner,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (Effect.NavigationEffect) -> Unit
) {

    val viewModel: AcknowledgementViewModel = hiltViewModel()
    val uiState = viewModel.uiState.value

    // This sits in the composable body, so it runs on every recomposition, not once; setPartner is
    // called again each time with the same partner.
    viewModel.setPartner(partner)

    // The constant key starts the effect once, when the screen enters composition, and keeps it
    // running across recompositions. Leaving composition cancels it, which also stops the
    // collection.
    LaunchedEffect("launch-listen-to-effects") {
        // Both navigation variants reach onNavigationRequested unchanged, while GenericError is
        // unwrapped so that onError receives only its exception.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.NavigationEffect.NavigateBack -> onNavigationRequested(effect)
                is Effect.NavigationEffect.NavigateNext -> onNavigationRequested(effect)
                is Effect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    // Until the state is loaded nothing is drawn, so the page text is never shown before it is
    // available.
    if (uiState.isLoaded) {
        AcknowledgementScreenContent(
            page = uiState.acknowledgementPage,
            onEvent = { event -> viewModel.setEvent(event) }
        )
    }

}

@RetainedAnnotation
@Suppress("FunctionName")
@Preview(showBackground = true)
@Composable
private fun AcknowledgementPreview() {
    // Drawing the content directly skips the view model, so the preview needs no Hilt setup or
    // partner.
    AcknowledgementScreenContent(
        page = AcknowledgementPage(
            title = "Customer must show his/her own NID Card",
            body = "Please check if the photo of NID card matches with customer",
            posBtnText = "Match",
            negBtnText = "Didn’t Match",
        ),
        onEvent = {}
    )
}

@Composable
private fun AcknowledgementScreenContent(
    page: AcknowledgementPage,
    onEvent: (Event) -> Unit,
) {

    // The test tag lets UI tests find the screen's root.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white)
            .testTag("acknowledgement_screen")
    ) {
        Image(painter = painterResource(id = R.drawable.face_matching), contentDescription = "Face matching image", modifier = Modifier.padding(top=38.dp, bottom =28.dp))
        Text(text = page.title, modifier = Modifier.padding(horizontal = 27.dp).padding(bottom = 10.dp), style = MaterialTheme.typography.titleStyle)
        Text(text = page.body, modifier = Modifier.padding(horizontal = 27.dp), style = MaterialTheme.typography.bodyStyle)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, top = 30.dp, end = 35.dp, bottom = 30.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons use weight(1f), so they split the row equally after the padding and
            // spacer. For example, a 360 dp row minus 70 dp of side padding and the 15 dp spacer
            // leaves 275 dp, or 137.5 dp per button. The 23 dp corner radius is just over half the
            // 45 dp height, which rounds the ends fully.
            OutlinedButton(
                onClick = {
                    onEvent(Event.DidNotMatchClicked)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .size(100.dp, 45.dp),
                shape = RoundedCornerShape(23.dp),
                border = BorderStroke(1.dp, ColorPalette.rippleDefault)
            ) {
                Text(
                    text = page.negBtnText,
                    style = MaterialTheme.typography.buttonTextStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.width(15.dp))
            // The positive button sends AgreeClicked. It appears filled because
            // outlinedButtonColors gets rippleDefault as its background and white as its content
            // color.
            OutlinedButton(
                onClick = {
                    onEvent(Event.AgreeClicked)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .size(100.dp, 45.dp)
                    .testTag("acknowledgement_screen_match_button"),
                shape = RoundedCornerShape(23.dp),
                colors = ButtonDefaults.outlinedButtonColors(ColorPalette.rippleDefault, Color.White)
            ) {
                // White is set on the text style too, since a color in the style takes priority
                // over the button's content color.
                Text(
                    text = page.posBtnText,
                    style = MaterialTheme.typography.buttonTextStyle.copy(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                )
            }
        }

    }

}
