/*
 * Lays out a screen showing a customer's name and wallet, an amount and a fee, and a
 * press-and-hold button. SelneNixScreen gets its view model from Hilt and passes the view model's
 * setEvent down as the single onEvent sink that the stateless composables below share. User
 * actions travel down as UiEvent values: Dismiss from the close icon, and Start when the hold
 * completes. Results travel back up when SelneNixScreen collects the view model's effects flow and
 * hands navigation and error states to the caller's two callbacks.
 */
package app.evtetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.selnenix.SelneNixButton
import app.annotation.PreviewOnly
import app.common.formatTaka
import app.ui.composables.SpannableText
import cashin.ui.composables.CashInCustomerThumbnail
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.evtetix.SelneNixContract.UiEvent
import app.evtetix.SelneNixContract.UiState
import resources.R
import app.ui.theme.titleText

@Composable
private fun HeaderSection(
    onEvent: (UiEvent) -> Unit
) {
    // SpaceBetween pushes the title to the start edge and the close icon to the end edge, with
    // both centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 67.dp, end = 22.dp, bottom = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpannableText(
            resId = R.string.tap_and_hold_title,
            textStyle = MaterialTheme.typography.titleText,
        )

        // With indication set to null the icon shows no ripple when tapped. The remembered
        // interaction source stays the same across recompositions. A tap sends Dismiss through
        // onEvent.
        Image(
            painter = painterResource(R.drawable.symbol_close),
            contentDescription = "Close",
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onEvent(UiEvent.Dismiss) }
                )
        )
    }
}

@Composable
private fun InfoSection(
    amount: Double,
    fee: Double
) {
    // Rows appear in list order, and each value is formatted with formatTaka before it is shown.
    InfoTable(
        items = listOf(
            InfoData(
                heading = stringResource(R.string.amount),
                value = amount.formatTaka()
            ),
            InfoData(
                heading = stringResource(R.string.new_balance),
                value = fee.formatTaka()
            )
        )
    )
}

/**
 * Keep stops code shrinking from removing or renaming this function.
 */
@androidx.annotation.Keep
@Composable
private fun SelneNixContent(
    modifier: Modifier,
    customerName: String,
    customerWallet: String,
    amount: Double,
    fee: Double,
    onEvent: (UiEvent) -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        HeaderSection(onEvent)

        CashInCustomerThumbnail(
            beneficiary = customerName,
            wallet = customerWallet
        )

        InfoSection(amount, fee)

        // A weighted spacer takes up all the vertical space left in the Column, which keeps the
        // button pinned to the bottom.
        Spacer(Modifier.weight(1f))

        // Start reaches the view model through the same onEvent sink that Dismiss uses.
        SelneNixButton(
            text = stringResource(R.string.tap_and_hold_to_send),
            onHoldComplete = { onEvent(UiEvent.Start) }
        )
    }
}

@PreviewOnly
@Preview(showBackground = true, name = "SelneNixContentPreview")
@Composable
private fun SelneNixContentPreview() {
    // The preview uses fixed sample values and a no-op onEvent, so taps and holds do nothing in
    // it.
    SelneNixContent(
        modifier = Modifier,
        customerName = "Jon Doe",
        customerWallet = "017XX-111111",
        amount = 500.0,
        fee = 300.0,
        onEvent = {}
    )
}

/** Public composable that uses Hilt to obtain the ViewModel. */
@Composable
fun SelneNixScreen(
    customerName: String,
    customerWallet: String,
    amount: Double,
    fee: Double,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (UiState.Navigation) -> Unit
) {
    val viewModel: SelneNixViewModel = hiltViewModel()
    // Forward one-off effects from the view model to the caller.
    LaunchedEffect("launch-listen-to-effects") {
        // The key is a constant, so this collector starts once when the screen enters composition
        // and is cancelled when it leaves. It is not restarted on recomposition. Effects other
        // than Navigation and GenericError are ignored.
        viewModel.effects.onEach { state ->
            if (state is UiState.Navigation) {
                onNavigationRequested(state)
            } else if (state is UiState.GenericError) {
                onError(state.exception)
            }
        }.collect()
    }
    // The content gets the Scaffold's padding so that it is not drawn under any scaffold slots.
    Scaffold{ padding ->
        SelneNixContent(
            modifier = Modifier.padding(padding),
            customerName = customerName,
            customerWallet = customerWallet,
            amount = amount,
            fee = fee,
            onEvent = viewModel::setEvent,
        )
    }
}
