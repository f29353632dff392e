/*
 * Shows the failure screen for the add-money OTP step, with an error picture and a title centred
 * above a retry button. The public screen gets its view model from Hilt, collects the view model's
 * effects and passes user intents back to it. The private content composable takes only plain data
 * and a callback, so the preview can draw it without a view model. Pressing retry sends a Retry
 * intent built from the account, charge and web session the screen was given. Only the
 * RetryOtpInput effect is passed on to the navigation callback.
 */
package addmoney.otp

import androidx.compose.foundation.Image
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
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin2.ProceedButton
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import addmoney.otp.OtpFlow.Effect as AddMoneyEffect
import addmoney.otp.OtpFlow.Intent
import resources.R
import app.ui.theme.ColorPalette

@Composable
private fun AddMoneyOtpErrorContent(
    account: Account,
    charge: Charge,
    webSession: WebSession,
    onEvent: (Intent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // weight(1f) makes this column fill all the height the button leaves free, so the image
        // and title sit centred above a bottom-aligned button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Image(
                painter = painterResource(R.drawable.otp_error),
                contentDescription = "OTP error",
                modifier = Modifier
                    .width(239.dp)
                    .height(250.dp),
            )

            Text(
                modifier = Modifier.padding(top=26.dp),
                text = stringResource(R.string.otp_error_title),
                style = TextStyle(
                    color = ColorPalette.primaryContainer,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )
            )

        }

        ProceedButton (
            text = stringResource(R.string.retry),
            enabled = true,
            onClick = {onEvent(Intent.Retry(account, charge, webSession))}
        )
    }
}

@Composable
fun AddMoneyOtpErrorScreen(
    account: Account,
    charge: Charge,
    webSession: WebSession,
    onNavigationRequested: (AddMoneyEffect.OtpEffect) -> Unit
) {

    val viewModel = hiltViewModel<AddMoneyOtpViewModel>()
    // The state is only read here for the debug log below; the rendered content does not depend on
    // it.
    val state = viewModel.uiState.value
    timber.log.Timber.tag("Compose").d("AddMoneyOtpErrorScreen -> state: $state")

    // The constant key starts one collector when the screen enters composition and keeps it
    // running across recompositions; it is cancelled when the screen leaves.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.collect{ effect ->

            when(effect){
                is AddMoneyEffect.OtpEffect.RetryOtpInput -> {
                    // The caller decides where the retry navigates; every other effect is dropped
                    // by the empty else branch.
                    onNavigationRequested(effect)
                }
                else -> {}
            }
        }
    }

    // The trailing lambda is onEvent, so every intent raised by the content goes straight to the
    // view model.
    AddMoneyOtpErrorContent(
        account,
        charge,
        webSession
    ){ event->
        viewModel.setEvent(event)
    }
}

/**
 * Draws only the content with fixed sample values and a no-op handler, so no view model or Hilt
 * graph is needed.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreviewOtpErrorScreen() {

    val account = Account(
        "BNK1",
        "123456789987651",
        "Alex Doe",
        "rwer532452345dsr",
        "Example Bank Ltd.",
        "https://i.imgur.com/I0VQrxB.jpeg",
        "https://bank.example/terms"
    )

    val charge = Charge(
        100.0,
        4.0,
        104.0
    )

    val webSession = WebSession(
        "a063253c-3eab-11eb-b378-0242ac130002",
        "file:///android_asset/addmoney-otp.html",
    )

    AddMoneyOtpErrorContent(
        account,
        charge,
        webSession,
        onEvent = {}
    )
}
