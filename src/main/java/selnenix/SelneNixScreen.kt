/*
 * Renders a Compose confirmation screen that shows a beneficiary, an input amount, the resulting
 * balance and a tap-and-hold button. SelneNixScreen gets its view model through Hilt and reads the
 * current uiState. It passes those values and viewModel::setEvent into the stateless
 * SelneNixContent, which stacks the header, beneficiary, info table and button. User actions go
 * back as SelneNixContract events: Close from the cancel icon, and SelneNix when the hold
 * completes. The view model's effects flow is collected and routed to the navigation or error
 * callbacks.
 */
package selnenix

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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.FormatUtils
import app.common.RetainedAnnotation
import app.core.R
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import app.model.User2
import app.selnenix.SelneNixButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.SpannableText
import app.ui.theme.primaryText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Holds no state of its own and only forwards events, so the preview can call it directly without
 * a view model.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SelneNixContent(
    modifier: Modifier = Modifier,
    user: User2,
    inputAmount: Double,
    newBalance: Double,
    onEvent: (SelneNixContract.Event) -> Unit,
) {
    // The caller's modifier comes first, so the Scaffold padding is applied before the column
    // fills the remaining space.
    Column(
        modifier = modifier.then(Modifier.fillMaxSize()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderSection(onEvent)
        BeneficiarySection(user)
        InfoSection(newBalance, inputAmount)
        // Pushes the button to the bottom of the screen
        Spacer(Modifier.weight(1f))
        // The SelneNix event is sent from onHoldComplete, not from a plain click handler.
        SelneNixButton(
            text = stringResource(R.string.tap_and_hold),
            onHoldComplete = {
                onEvent(SelneNixContract.Event.SelneNix)
            }
        )
    }
}

@Composable
fun SelneNixScreen(
    onError: (ApiException) -> Unit,
    onNavigationRequested: (SelneNixContract.Effect.Step) -> Unit
) {
    // Hilt supplies the view model from the nearest ViewModelStoreOwner, so the same instance is
    // returned across recompositions.
    val viewModel: SelneNixViewModel = hiltViewModel()

    val uiState = viewModel.uiState.value
    // Listen to side effects from the VM
    LaunchedEffect("launch-listen-to-effects") {
        // The key is a constant string, so this collector starts once when the screen enters
        // composition and is not restarted on recomposition. The when handles both Step and
        // GenericError.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is SelneNixContract.Effect.Step -> onNavigationRequested(effect)
                    is SelneNixContract.Effect.GenericError -> onError(effect.error)
                }
            }
            .collect()
    }
    // innerPadding is passed down so the content is laid out inside the area the Scaffold
    // reserves.
    Scaffold { innerPadding ->
        SelneNixContent(
            modifier = Modifier.padding(innerPadding),
            user = uiState.userValue,
            inputAmount = uiState.inputAmountValue,
            newBalance = uiState.newBalanceValue,
            onEvent = viewModel::setEvent
        )
    }
}

@Composable
private fun HeaderSection(onEvent: (SelneNixContract.Event) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 22.dp, top = 67.dp, end = 22.dp, bottom = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpannableText(
            resId = R.string.tap_and_hold_title,
            textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primaryText)
        )
        // The click only emits Close. Closing is left to the view model's handling of that event.
        Image(
            painter = painterResource(R.drawable.ic_cancel),
            contentDescription = "Cancel Icon",
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onEvent(SelneNixContract.Event.Close)
            }
        )
    }
}

@Composable
private fun BeneficiarySection(user: User2) {
    // The 30dp bottom padding separates the thumbnail from the info table below.
    Box(Modifier.padding(start = 22.dp, end = 22.dp, bottom = 30.dp)) {
        InfoThumbnailWithUrl(
            titleText = user.numberAlias,
            imageUrl = user.imageUrlAlias,
            resId = R.drawable.ic_person_circle
        )
    }
}

/**
 * Parameters are newBalance then inputAmount, and the call site passes them in that same order.
 * The table itself lists the input amount first.
 */
@Composable
private fun InfoSection(newBalance: Double, inputAmount: Double) {
    // Both values are shown as text produced by FormatUtils.formatTaka, for example 200.12 for the
    // input amount in the preview.
    InfoTable(
        items = listOf(
            InfoData(
                heading = stringResource(R.string.input_amount),
                value = FormatUtils.formatTaka(inputAmount)
            ),
            InfoData(
                heading = stringResource(R.string.new_balance),
                value = FormatUtils.formatTaka(newBalance)
            )
        )
    )
}

// --- Previews ---

@RetainedAnnotation
@Preview(
    name = "Tap and Hold",
    showBackground = true
)
@Composable
private fun DefaultPreview() {
    // Uses fixed sample values and a no-op onEvent, so pressing the button or cancel icon in the
    // preview does nothing.
    SelneNixContent(
        user = User2(
            businessWallet = "01700000000",
            nameAlias = "Sample Name",
            contractImageAddress = "google.com"
        ),
        inputAmount = 200.12,
        newBalance = 300.2,
        onEvent = { }
    )
}
