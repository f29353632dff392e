/*
 * Builds a Compose confirmation screen for a remittance, stacking a header with a cancel icon, a
 * beneficiary thumbnail, a table of amount, partner and secret, and a bottom button.
 * SelneNixScreen gets a Hilt view model, passes it the partner and session id, and reads the page
 * texts from the view model's state. User events from SelneNixContent go to viewModel.setEvent,
 * and navigation effects collected from the view model are handed back to the caller.
 * SelneNixContent holds no state and takes all data plus an event callback, so the preview can
 * drive it without a view model.
 */
package ui.selnenix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout2.SelneNixPage
import app.common.FormatUtils
import app.info.InfoData
import app.model.Charge
import app.ui.composables.AnnotatedText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret
import resources.R

@Composable
private fun BeneficiarySection(customer: Customer) {
    // The 22dp side padding lines up with the header row, and the top is zero because the header
    // already adds 22dp below itself.
    Box(
        modifier = Modifier.padding(
            start = 22.dp,
            end = 22.dp,
            top = 0.dp,
            bottom = 30.dp
        )
    ) {
        // Only customer.wallet is shown here, as the title next to the beneficiary icon.
        app.ui.composables.InfoThumbnailWithResId(
            titleText =  customer.wallet,
            resId = R.drawable.ic_beneficiary,
        )
    }
}

/**
 * The preview renders SelneNixContent with fixed sample values and a no-op event handler, so it
 * needs no view model or Hilt.
 */
@Preview(
    name = "Tap and Hold",
    showBackground = true
)
@Composable
fun DefaultPreview() {
    val partner = Partner("WU", "Western Union", "", "")
    val customer = Customer("12323232323", "0170000000")
    val charge = Charge(1000.0, 1.0, 1000.0)
    val selneNixPage = SelneNixPage(
        "Title",
        "MTO",
        "MTCN No",
        "Tap and Hole for remittance"
    )
    val secret = Secret(
        "123-23-23-23", "123-23-23-23"
    )

    SelneNixContent(partner,customer,charge,secret,selneNixPage, {})
}

@Composable
private fun HeaderSection(
    title: String,
    onEvent: (SelneNixContract.Event) -> Unit
) {
    // SpaceBetween puts the title at the start and the cancel icon at the end of the full-width
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, end = 22.dp, top = 67.dp, bottom = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnnotatedText(text = title)
        Image(
            painter = painterResource(id = R.drawable.ic_cancel),
            contentDescription = "Cancel Icon",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, // disables ripple
                    onClick = {
                        onEvent(SelneNixContract.Event.OnSelneNix)
                    }
                )
        )
    }
}

@Composable
fun InfoSection(
    charge: Charge,
    partner: Partner,
    secret: Secret,
    partnerLabel: String,
    partnerSecretLabel: String,
) {
    // Rows are total, partner and secret. When charge.charge equals 0.0 the total row's extra text
    // is the no_charge string. Otherwise it is the formatted charge passed through prependPlus, so
    // the sample charge of 1.0 becomes formatTaka(1.0) with a plus prefix.
    val infoList = listOf(
        InfoData(
            heading = stringResource(R.string.total_amount),
            value = FormatUtils.formatTaka(charge.total),
            additionalValue = if (charge.charge == 0.0) stringResource(R.string.no_charge) else FormatUtils.prependPlus(
                FormatUtils.formatTaka(charge.charge)
            ),
        ),
        InfoData(
            heading = partnerLabel,
            value = partner.name
        ),
        InfoData(
            heading = partnerSecretLabel,
            value = secret.formatted,
        ),
    )
    app.info.InfoTable(
        items = infoList
    )
}

@Composable
fun SelneNixContent(
    partner: Partner,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    selneNixPage: SelneNixPage,
    onEventSent: (SelneNixContract.Event) -> Unit
) {
    // fillMaxHeight gives the column a bounded height, which the weighted Spacer below needs to
    // push the button to the bottom.
    Column(
        modifier = Modifier.fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderSection(
            selneNixPage.title,
            onEventSent
        )
        BeneficiarySection(customer)
        InfoSection(
            charge,
            partner,
            secret,
            selneNixPage.partnerLabel,
            selneNixPage.partnerSecretLabel,
        )
        // weight(1f) takes all height left after the sections above, so the button sits at the
        // bottom of the screen.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        app.selnenix.SelneNixButton(
            text = selneNixPage.selneNixBtnText
        ){
          // Finishing the tap-and-hold button sends OnComplete. The header icon sends
          // OnSelneNix.
          onEventSent(SelneNixContract.Event.OnComplete)
        }
    }
}

@Composable
fun SelneNixScreen(
    partner: Partner,
    remittanceSessionId: String,
    customer: Customer,
    charge: Charge,
    secret: Secret,
    onNavigationRequested: (navigationEffect: SelneNixContract.Effect.NavigationEffect) -> Unit
) {

    // Both setters run on every recomposition of this function, not only the first, so the view
    // model receives the partner and session id again each time.
    val viewModel: SelneNixViewModel = hiltViewModel()
    viewModel.setPartner(partner)
    viewModel.setRemittanceSessionId(remittanceSessionId)

    // The page texts (title, labels, button text) come from the view model state, not from this
    // function's parameters.
    val state = viewModel.uiState.value

    // The constant key starts collection once when the screen enters composition and cancels it
    // when it leaves, so recomposition does not restart it.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // Both Dismiss and Complete are forwarded to the caller unchanged.
        viewModel.effects.onEach { effect ->
            if (effect is SelneNixContract.Effect.NavigationEffect.Dismiss) {
                onNavigationRequested(effect)
            } else if (effect is SelneNixContract.Effect.NavigationEffect.Complete) {
                onNavigationRequested(effect)
            } else {
                // any other effect is only logged
                timber.log.Timber.d("SelneNixScreen Effect: $effect")
            }
        }.collect()
    }

    Scaffold(
        modifier = Modifier,
        content = { innerPadding ->
            SelneNixContent(
                partner,
                customer,
                charge,
                secret,
                state.selneNixPage
            ){
                // Events from the header icon and the hold button both reach the view model
                // through this single callback.
                viewModel.setEvent(it)
            }
        }
    )
}
