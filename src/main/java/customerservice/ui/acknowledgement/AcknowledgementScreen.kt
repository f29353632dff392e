/*
 * Shows a confirmation prompt made of an image, an annotated title and body, and a pair of cancel
 * and proceed buttons. AcknowledgementScreen gets a Hilt view model, forwards its one-shot effects
 * to the caller's navigation and error callbacks, and draws the stateless content only once the
 * page settings are loaded. Taps on the buttons travel back as Disagree or Agree events through
 * viewModel.setEvent. The preview feeds the same content sample page data and an event handler
 * that does nothing.
 */
package customerservice.ui.acknowledgement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.pages.AcknowledgementPage
import app.ui.composables.AnnotatedText
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import com.prinonia.businessapp.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Sample data only; the title shows the inline annotation markup that page text can carry for
 * AnnotatedText to style.
 */
@Preview(showBackground = true)
@Composable
private fun AcknowledgementPreview() {
    AcknowledgementScreenContent(
        page = AcknowledgementPage(
            title = "<annotation style=\"color:#464646,fontSize:24,fontWeight:medium\" clickable=\"false\">Customer must bring his/her valid ID documents</annotation>",
            messageBody = "Customer account is opened with Passport. Proceed if customer has brought his valid passport with him/her.",
            positiveBtnLabel = "Proceed",
            negativeBtnLabel = "Cancel",
        ),
        onEvent = {},
    )
}

@Composable
fun AcknowledgementScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (AcknowledgementContract.Effect.Navigation) -> Unit,
) {
    // hiltViewModel ties the view model to the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes instead of being rebuilt each time.
    val viewModel: AcknowledgementViewModel = hiltViewModel()
    // The state is read during composition, so the screen shows a new value only when it
    // recomposes.
    val state = viewModel.uiState.value

    // The constant key starts collection once, when the screen enters composition, and does not
    // restart it on recomposition. Collection is cancelled when the screen leaves composition, so
    // this block does not see effects emitted while the screen is absent.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach {
            // Navigation effects are handed to the caller whole, while generic errors are
            // unwrapped to their ApiException.
            when (it) {
                is AcknowledgementContract.Effect.Navigation -> onNavigationRequested(it)
                is AcknowledgementContract.Effect.GenericError -> onError(it.exception)
            }
        }.collect()
    }

    // Until the settings load, nothing is drawn and no placeholder appears, so the page is never
    // rendered with data that has not arrived.
    if (state.isPageSettingsLoaded) AcknowledgementScreenContent(
        page = state.acknowledgementPage,
        onEvent = { viewModel.setEvent(it) }
    )
}

@Composable
private fun AcknowledgementScreenContent(
    page: AcknowledgementPage,
    onEvent: (event: AcknowledgementContract.Event) -> Unit,
) {
    // Arrangement.Center only moves the children when the parent gives the column more height than
    // its content needs, because only the width is filled.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white)
            .testTag("tag_acknowledgement_screen"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painterResource(id = R.drawable.acknowledgement_image),
            contentDescription = stringResource(R.string.acknowledgement_image_description),
            modifier = Modifier.padding(top = 38.dp, bottom = 28.dp)
        )
        // The shared title style is copied with the container colour and centred text, so the
        // alignment stays the same whatever the base style sets.
        AnnotatedText(
            modifier = Modifier
                .padding(horizontal = 27.dp)
                .padding(bottom = 10.dp)
                .wrapContentHeight(),
            text = page.getTitleText(),
            style = ComposeColors.titleStyle(typography = MaterialTheme.typography)
                .copy(
                    color = ColorPalette.primaryContainer,
                    textAlign = TextAlign.Center
                )
        )
        AnnotatedText(
            modifier = Modifier
                .padding(horizontal = 27.dp)
                .wrapContentHeight(),
            text = page.getBodyText(),
            style = ComposeColors.bodyStyle(typography = MaterialTheme.typography)
                .copy(
                    color = ColorPalette.primaryContainer,
                    textAlign = TextAlign.Center
                )
        )
        // The two buttons carry weight 1f, so they split the width left after padding and the
        // spacer. For example, a 360dp row minus 70dp of horizontal padding and the 15dp spacer
        // leaves 275dp, which gives each button 137.5dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 35.dp, top = 30.dp, end = 35.dp, bottom = 30.dp)
                .testTag("tag_acknowledgement_screen_disagree_button"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The negative action uses the outlined look with default colours, and its label keeps
            // whatever colour buttonStyle supplies.
            OutlinedButton(
                onClick = { onEvent(AcknowledgementContract.Event.Disagree) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .defaultMinSize(minWidth = 100.dp, minHeight = 45.dp),
                shape = RoundedCornerShape(23.dp),
                border = BorderStroke(1.dp, ColorPalette.rippleDefault),
            ) {
                Text(
                    text = page.getNegativeLabelText(),
                    style = ComposeColors.buttonStyle(typography = MaterialTheme.typography)
                        .copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                )
            }

            Spacer(modifier = Modifier.width(15.dp))

            // The positive action is filled with rippleDefault so that it stands out as the main
            // choice. Its text is also set to white explicitly, because a colour given in the text
            // style takes precedence over the button's content colour.
            OutlinedButton(
                onClick = { onEvent(AcknowledgementContract.Event.Agree) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .defaultMinSize(minWidth = 100.dp, minHeight = 45.dp)
                    .testTag("tag_acknowledgement_screen_agree_button"),
                shape = RoundedCornerShape(23.dp),
                border = BorderStroke(1.dp, ColorPalette.rippleDefault),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorPalette.rippleDefault,
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = page.getPositiveLabelText(),
                    style = ComposeColors.buttonStyle(typography = MaterialTheme.typography)
                        .copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                )
            }
        }
    }
}
