/*
 * Renders a tap-and-hold confirmation screen for a money transfer and forwards user actions to a
 * Hilt-provided view model. The screen wrapper collects the view model's effects and passes only
 * the two processing effects to the navigation callback. The content composable holds no state: a
 * tap on the close icon sends SelneNixStarted, and a button press sends SelneNixComplete carrying
 * all six transfer inputs unchanged. Header, account and amount sections are stacked from the top,
 * and a weighted spacer pushes the button to the bottom.
 */
package cashmanagement.transfermoney.selnenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.FormatUtils
import app.info.InfoData
import app.info.InfoTable
import app.model.Geofence
import app.selnenix.SelneNixButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.SpannableText
import app.ui.theme.titleText
import cashmanagement.R
import cashmanagement.transfermoney.selnenix.SelneNixContract.SelneNixEffect
import cashmanagement.transfermoney.selnenix.SelneNixContract.SelneNixEvent
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge

/**
 * Uses fixed sample data and a no-op event handler, so the content renders without a view model;
 * the empty strings only reach the completion event.
 */
@Composable
@Preview(name = "Tap and Hold", showBackground = true)
fun DefaultPreview() {
	TransferMoneySelneNixContent(
		Account2("SMB1", "123456789987651", "Jane Doe", "Sample Bank Ltd.",
			"https://i.imgur.com/I0VQrxB.jpeg", "https://wallet.example/bank-terms", ""), Charge(1000.0, 1.0, 1000.0),
		"",
		"",
		"",
		Geofence(0, 0.0, "false")
	) {}
}

@Composable
fun TransferMoneySelneNixScreen(
	account: Account2,
	charge: Charge,
	reference: String,
	pinNonce: String,
	encryptedPin: String,
	geofence: Geofence,
	onNavigationRequested: (navigationEffect: SelneNixEffect.ProcessingEffect) -> Unit,
) {
	val viewModel: SelneNixViewModel = hiltViewModel()
	// The constant key starts collection once, when the screen enters composition, and
	// recomposition does not restart it; leaving composition cancels the collection.
	LaunchedEffect("launch-listen-to-effects") {
		viewModel.effects.collect {
			// Any effect other than ToProcessing or Processing is dropped here without reaching
			// navigation.
			when (it) {
				is SelneNixEffect.ProcessingEffect.ToProcessing -> onNavigationRequested(it)
				is SelneNixEffect.ProcessingEffect.Processing -> onNavigationRequested(it)
				else -> {}
			}
		}
	}

	Scaffold {
		// Every event from the content goes straight to viewModel.setEvent, so the view model
		// decides what each event triggers.
		TransferMoneySelneNixContent(
			account = account,
			charge = charge,
			reference = reference,
			pinNonce = pinNonce,
			encryptedPin = encryptedPin,
			geofence = geofence,
			onEventSent = { viewModel.setEvent(it) },
		)
	}
}

@Composable
fun TransferMoneySelneNixContent(
    account: Account2,
    charge: Charge,
    reference: String,
    pinNonce: String,
    encryptedPin: String,
    geofence: Geofence,
    onEventSent: (event: SelneNixEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("tag_transfer_money_tap_and_hold_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeaderSection(onEvent = onEventSent)

        AccountSection(account)

        InfoSection(charge)

		    // Inside the Column, weight(1f) takes all leftover height, which keeps the button at
		    // the bottom edge whatever the sections above measure.
		    Spacer(modifier = Modifier.weight(1f))

        // The content keeps none of the transfer data itself; the callback bundles the same
        // parameters it received into one completion event.
        SelneNixButton(text = stringResource(R.string.tap_and_hold)) {
            onEventSent(
	            SelneNixEvent.SelneNixComplete(
                    account = account,
                    charge = charge,
                    reference = reference,
                    pinNonce = pinNonce,
                    encryptedPin = encryptedPin,
                    geofence = geofence
                )
            )
        }
    }
}

@Composable
private fun HeaderSection(onEvent: (event: SelneNixEvent) -> Unit) {
	Row(
		modifier = Modifier.fillMaxWidth().padding(start = 22.dp, top = 67.dp, end = 22.dp, bottom = 22.dp),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically,
	) {
		SpannableText(
			resId = R.string.tap_and_hold_title,
			textStyle = MaterialTheme.typography.titleText,
		)
		// A null indication removes the ripple on tap, and remembering the interaction source
		// keeps a single instance across recompositions.
		Image(
			painter = painterResource(R.drawable.ic_close),
			contentDescription = "",
			modifier = Modifier.clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = null,
				onClick = { onEvent(SelneNixEvent.SelneNixStarted) }),
		)
	}
}

@Composable
private fun AccountSection(account: Account2) {
	// Only the account title, logo URL and bank name are shown; the other account fields are not
	// read here.
	Box(
		modifier = Modifier.padding(start = 22.dp, end = 22.dp, bottom = 30.dp),
	) {
		InfoThumbnailWithUrl(
			titleText = account.accountTitle,
			imageUrl = account.bankLogoUrl,
			subtitle = account.bankName,
		)
	}
}

@Composable
fun InfoSection(charge: Charge) {
	// The fee is checked with an exact comparison to 0.0, so only a zero fee shows the
	// plus-prefixed free label; any other fee, however small, is shown as a formatted amount.
	InfoTable(
		items = listOf(
			InfoData(
				heading = stringResource(R.string.amount),
				value = FormatUtils.prependPlus(FormatUtils.formatTaka(charge.amount)),
				additionalValue = if (charge.fee == 0.0) FormatUtils.prependPlus(stringResource(R.string.free)) else FormatUtils.prependPlus(FormatUtils.formatTaka(charge.fee))
			)
		)
	)
}
