/*
 * Shows an error screen for the account-linking OTP step, with an illustration, a message and a
 * retry button. The public screen gets its view model through Hilt and passes each content action
 * to it. It forwards only retry-input navigation effects to its caller. The private content
 * composable holds no state, so the preview can render it with sample data.
 */
package app.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber as b_2

/**
 * Renders the content with fixed sample data. The empty trailing lambda drops every action, so
 * tapping retry in the preview does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreviewOtpErrorScreen() {
    LinkAccountOtpErrorContent(
        bank = Bank(
            "SMP1",
            "Sample Bank Ltd.",
            "https://images.example/bank-logo.jpeg",
            "https://bank.example/terms"
        ),
        number = "123456432",
        title = "Test User",
        webSession = WebSession(
            "a063253c-3eab-11eb-b378-0242ac130002",
            "file:///android_asset/addmoney-otp.html"
        )
    ) {

    }
}

/**
 * Keeps no state of its own and reports the retry tap only through onEvent, so either the view
 * model or a preview can drive it.
 */
@Composable
private fun LinkAccountOtpErrorContent(
    bank: Bank, number: String, title: String, webSession: WebSession, onEvent: (OtpContract.Action) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this column all the height the button does not use. The image and
        // message are centred in that space, and the button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.otp_error),
                contentDescription = "OTP error",
                modifier = Modifier
                    .width(239.dp)
                    .height(250.dp)
                    ,
            )
            Text(
                text = stringResource(id = R.string.otp_error_message),
                modifier = Modifier
                    .padding(top = 26.dp)
                    ,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ComposeColors.fontFamily,
                    color = ColorPalette.primaryContainer,
                    textAlign = TextAlign.Center,
                )
            )
        }
        ProceedButton(
            text = stringResource(id = R.string.retry),
            enabled = true
        ) {
            // The action carries back the same four values the content was given, so the handler
            // receives them unchanged.
            onEvent(
                OtpContract.Action.Retry(
                    bank = bank,
                    number = number,
                    title = title,
                    webSession = webSession
                )
            )
        }
    }
}

@Composable
fun LinkAccountOtpErrorScreen(
    bank: Bank,
    number: String,
    title: String,
    webSession: WebSession,
    onNavigationRequested: (navigationEffect: OtpContract.Effect.Navigation) -> Unit
) {
    // hiltViewModel() returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model.
    val viewModel: LinkAccountOtpViewModel = hiltViewModel()
    val state = viewModel.uiState.value
    // Logs the current state on every recomposition of this screen.
    b_2.tag("Compose")
        .d("LinkAccountOtpErrorScreen -> state: $state")
    // The constant key starts this collector once, when the screen enters composition, and keeps
    // it across recompositions. Leaving composition cancels it.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is OtpContract.Effect.Navigation.RetryOtpInput -> {
                        onNavigationRequested(effect)
                    }

                    else -> {}
                }
            }.collect()
    }
    // Every action from the content, including Retry, is passed to the view model unchanged.
    LinkAccountOtpErrorContent(bank, number, title, webSession) {
        viewModel.setEvent(it)
    }
}
