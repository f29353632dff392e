/*
 * Shows a customer verification failed screen: a stateful entry point takes page state from a Hilt
 * view model, and a stateless content composable draws the title, icon, failure message and retry
 * button. The entry point starts collecting the view model's effects when it enters composition,
 * sending dismissal to the navigation callback and generic errors to the error callback. Content
 * appears only once the state reports the page as loaded. The retry button sends a RetryEvent back
 * to the view model through setEvent, and a preview draws the content with fixed sample values.
 */
package app.verificationfailed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.checkout2.VerificationFailedPageState
import app.error2.ApiException
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.bodyStyle
import app.ui.theme.titleStyle
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun CustomerVerificationFailedContent(
    verificationFailedPage: VerificationFailedPageState,
    failureMessage: String,
    onEventSent: (event: VerificationFailedContract.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .testTag("tag_customer_verification_failed_screen")
            .fillMaxWidth()
            .background(ColorPalette.white),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The three references are bound to the header spacer, title and icon through
            // constrainAs below.
            val (spacer, text, icon) = createRefs()

            // Header background; ends 42dp above the bottom so the icon overlaps its edge
            Spacer(
                modifier = Modifier
                    .background(Color.White)
                   .constrainAs(spacer) {
                       top.linkTo(parent.top)
                       start.linkTo(parent.start)
                       end.linkTo(parent.end)
                       bottom.linkTo(parent.bottom, margin = 42.dp)
                       width = Dimension.wrapContent
                       height = Dimension.wrapContent
                   }
            )

            Text(
                text = verificationFailedPage.title,
                modifier = Modifier
                    .padding(start = 30.dp, top = 13.dp, end = 30.dp, bottom = 20.dp)
                    .constrainAs(text) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },

                style = MaterialTheme.typography.titleStyle
            )

            Image(
                painter = painterResource(id = R.drawable.ic_verification_failed),
                modifier = Modifier.constrainAs(icon) {
                    // The icon hangs from the padded bottom of the title and is centred by linking
                    // both sides to the parent.
                    top.linkTo(text.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentDescription = "Verification failed icon")
        }
        Text(
            text = failureMessage,
            modifier = Modifier.padding(horizontal = 27.dp, vertical = 16.dp),
            style = MaterialTheme.typography.bodyStyle
        )
        // The button is always enabled, so every tap sends another RetryEvent.
        ProceedButton(
            text = verificationFailedPage.buttonText,
            enabled = true,
        ) {
            onEventSent(VerificationFailedContract.Event.RetryEvent)
        }
    }
}

@Composable
fun CustomerVerificationFailedScreen(
    failureMessage: String,
    onError: (error: ApiException) -> Unit,
    onNavigationRequested: (navigationEffect: VerificationFailedContract.Effect.DismissedEffect) -> Unit
) {
    // hiltViewModel resolves the instance from the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel = hiltViewModel<VerificationFailedViewModel>()
    val overlayState = viewModel.uiState.value

    // The constant key starts this effect once when the screen enters composition, and
    // recompositions don't restart it. Collection stops only when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        // Effects are handled one at a time in emission order, and the terminal collect keeps the
        // coroutine suspended while it listens.
        viewModel.effects.onEach {
            when (it) {
                is VerificationFailedContract.Effect.DismissedEffect.DismissedEffectObject -> onNavigationRequested(
                    it
                )

                is VerificationFailedContract.Effect.GenericError -> onError(it.exception)
            }

        }.collect()
    }


    // Until the page is loaded nothing is drawn, not even a placeholder.
    if (overlayState.isPageLoaded) {

        CustomerVerificationFailedContent(
            verificationFailedPage = overlayState.verificationFailedPage,
            failureMessage = failureMessage,
            onEventSent = { event -> viewModel.setEvent(event) }
        )
    }
}

@Preview(name = "Verification failed")
@Composable
fun CustomerVerificationFailedScreenPreview() {
    // The preview builds the page state directly and passes a no-op handler, so it needs no view
    // model or injection.
    CustomerVerificationFailedContent(
        verificationFailedPage = VerificationFailedPageState("Title","Retry"),
        failureMessage = "NID/Wallet not match",
        onEventSent = {}
    )
}
