/*
 * Renders the acknowledgement step of linking a bank account in Compose and connects it to its
 * view model. LinkAcknowledgementScreen gets a Hilt-provided LinkAcknowledgementViewModel, reads
 * enableNext from its uiState and passes every user action to setEvent. A launched effect collects
 * the view model's effects and forwards only the Start and ToAccountNumber destinations to
 * onNavigationRequested. AcknowledgementContent holds no state: it draws a title row with a close
 * button, a description and a proceed button, and reports Back or Proceed(bank) through its
 * callback.
 */
package ui.linkaccount.acknowledge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.pin2.ProceedButton
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import com.prinonia.businessapp.cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Stateless layout whose only outputs are the two actions sent through onEventSent, so it can be
 * shown with a no-op callback, as the preview below does.
 */
@Composable
internal fun AcknowledgementContent(bank: Bank, enableNext: Boolean, onEventSent: (LinkAccountFlow.Action) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the title to the start edge and the close button to the end edge of
        // the full-width row.
        Row(
            modifier = Modifier
                .testTag("tag_link_account_acknowledgement_title")
                .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.link_account_acknowledgement_title),
                style = TextStyle(
                    color = ColorPalette.surfaceContainer,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeColors.fontFamily()
                )
            )
            // Zero content padding keeps the button's default inner padding from widening the
            // title row around the icon.
            TextButton(
                onClick = { onEventSent(LinkAccountFlow.Action.Back) },
                contentPadding = PaddingValues(0.dp),
                content = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            )
        }
        Divider(modifier = Modifier, color = ColorPalette.divider)
        Text(
            text = stringResource(R.string.link_account_acknowledgement_description),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            style = TextStyle(
                color = ColorPalette.primaryContainer,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeColors.fontFamily()
            )
        )

        // The bank passed into this composable travels inside Proceed, so the handler learns which
        // bank is being linked; while enableNext is false the button stays disabled and sends
        // nothing.
        ProceedButton(
            enabled = enableNext,
            text = stringResource(R.string.link_bank_account),
            onClick = { onEventSent(LinkAccountFlow.Action.Proceed(bank)) },
            modifier = Modifier.testTag("tag_link_bank_account_button")
        )
    }
}

@Preview(name = "Link Bank Account")
@Composable
fun LinkAcknowledgementPreview() {
    // enableNext is false here, so the preview shows the proceed button in its disabled state.
    AcknowledgementContent(
        bank = Bank("SBL", "Sample Bank Ltd.", "https://i.imgur.com/I0VQrxB.jpeg", "https://bank.example/terms"),
        enableNext = false,
        onEventSent = {}
    )
}

@ExperimentalMaterialApi
@Composable
fun LinkAcknowledgementScreen(bank: Bank, onNavigationRequested : (LinkAccountFlow.Destination.Step) -> Unit ) {
    val viewModel = hiltViewModel<LinkAcknowledgementViewModel>()
    // enableNext comes from the view model's current uiState each time this function composes.
    val state = viewModel.uiState.value
    // With a constant key the effect starts once when the screen enters composition and is not
    // restarted on recomposition. collect() suspends for as long as the flow runs, and leaving
    // composition cancels it, which stops the forwarding.
    LaunchedEffect( key1 = "launch-listen-to-effects") {
        // Forwards navigation effects to the caller
        viewModel.effects.onEach { effect ->
            when (effect) {
                is LinkAccountFlow.Destination.Step.Start -> onNavigationRequested(effect)
                is LinkAccountFlow.Destination.Step.ToAccountNumber -> onNavigationRequested(effect)
                else -> {}
            }
        }.collect()

    }

    // Each action from the content, Back or Proceed, goes to the view model, which decides what
    // effect, if any, to emit.
    AcknowledgementContent(
        bank = bank,
        enableNext = state.enableNext,
        onEventSent = { event -> viewModel.setEvent(event) }
    )
}
