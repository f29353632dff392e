/*
 * Shows the confirmation screen after a cash-in and passes the user's choices back as events.
 * SuccessScreen gets a view model through Hilt, sends it Initialize and forwards its navigation
 * and error effects to the caller's callbacks. It then hands all layout to SuccessScreenContent.
 * That composable stacks the header, the customer thumbnail, the transaction info table and an
 * optional offers entry in a scrolling column, with a proceed button fixed below it. Tapping
 * offers or proceed becomes a CheckOffers or BackToHome event for the view model.
 */
package app.cashin.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.cashin.CashIn
import app.cashin.success.SuccessContract.SuccessEffect
import app.cashin.success.SuccessContract.SuccessEvent
import app.common.RetainedAnnotation
import app.common.formatTaka
import app.error2.ApiException
import app.info.InfoData
import app.info.InfoTable
import app.pin2.ProceedButton
import app.recommendation.ui.CheckOffers
import app.ui.composables.SpannableText
import app.ui.theme.ComposeColors
import app.ui.theme.titleText
import cashin.ui.composables.CashInCustomerThumbnail
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun HeaderContent() {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The Box takes weight(1f), so it gets all the row width the image does not use and the
        // message wraps before it reaches the icon. The end padding keeps a 16dp gap between the
        // text and the icon.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp)
        ) {
            SpannableText(
                resId = R.string.success_message,
                textStyle = MaterialTheme.typography.titleText
            )
        }
        // Aligning to the top keeps the icon level with the first line when the message wraps over
        // several lines.
        Image(
            modifier = Modifier.align(Alignment.Top),
            painter = painterResource(id = R.drawable.ic_success),
            contentDescription = "success"
        )
    }
}

@Composable
private fun InfoSection(
    updateTime: String,
    trxId: String,
    walletBalance: Double,
    currentBalance: Double,
    amount: Double,
    commission: Double
) {
    // The list is mutable so the commission row can be appended at the end. The order of the
    // entries here is the order of the rows on screen.
    val infoList = mutableListOf(
        InfoData(
            heading = stringResource(id = R.string.label_update_time),
            value = updateTime
        ),
        InfoData(
            heading = stringResource(id = R.string.label_trx_id),
            value = trxId,
            isCopyable = true
        ),
        InfoData(
            heading = stringResource(id = R.string.label_wallet_balance),
            value = walletBalance.formatTaka()
        ),
        InfoData(
            heading = stringResource(id = R.string.label_current_balance),
            value = currentBalance.formatTaka()
        ),
        InfoData(
            heading = stringResource(id = R.string.label_amount),
            value = amount.formatTaka()
        )
    )

    // The commission row appears only when commission is strictly positive. With the preview's 5.0
    // the table has six rows; with 0.0 or a negative value it has five.
    if (commission > 0) {
        infoList.add(
            InfoData(
                heading = stringResource(id = R.string.label_commission),
                value = commission.formatTaka()
            )
        )
    }

    InfoTable(items = infoList)
}

@Composable
@Preview(showBackground = true)
@RetainedAnnotation
private fun SeeOfferPreview() {
    // The lambda is empty, so this preview only shows the offers entry and does nothing when
    // tapped.
    CheckOffers {}
}

// view model based composable function
@Composable
fun SuccessScreen(
    customerName: String,
    customerWallet: String,
    cashIn: CashIn,
    walletBalance: Double,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (effect: SuccessEffect.NavigationEffect) -> Unit
) {
    // Customer and cash-in details come from parameters rather than view model state. The view
    // model only receives events and emits effects.
    val viewModel = hiltViewModel<SuccessViewModel>()

    // first launch event
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The key is a constant, so this block runs once when SuccessScreen enters composition and
        // does not run again on recomposition. Initialize is sent before collection of effects
        // begins.
        viewModel.setEvent(SuccessEvent.Initialize)
        // collect suspends for as long as the screen stays composed, and the coroutine is
        // cancelled when it leaves. Effects that are neither navigation nor error effects are
        // dropped.
        viewModel.effects.onEach {
            if (it is SuccessEffect.NavigationEffect) {
                onNavigationRequested(it)
            } else if (it is SuccessEffect.ShowErrorEffect) {
                onError(it.exception)
            }
        }.collect()
    }

    SuccessScreenContent(
        content = { HeaderContent() },
        customerName = customerName,
        customerWallet = customerWallet,
        cashIn = cashIn,
        walletBalance = walletBalance,
        onEvent = viewModel::setEvent
    )
}

@Composable
private fun SuccessScreenContent(
    customerName: String,
    customerWallet: String,
    cashIn: CashIn,
    walletBalance: Double,
    content: @Composable () -> Unit,
    onEvent: (event: SuccessEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColors.screenBackground)
            .testTag("tag_success_screen")
    ) {
        // weight(1f) gives this column the height left over after ProceedButton. The button
        // therefore stays pinned at the bottom while everything above it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The header is a slot, so the preview can pass an empty lambda while SuccessScreen
            // passes HeaderContent.
            Box(
                modifier = Modifier
                    .padding(start = 30.dp, top = 70.dp, end = 30.dp, bottom = 16.dp)
            ) {
                content()
            }
            CashInCustomerThumbnail(
                beneficiary = customerName,
                wallet = customerWallet
            )
            // info section
            InfoSection(
                updateTime = cashIn.updateTime,
                trxId = cashIn.trxId,
                walletBalance = walletBalance,
                currentBalance = cashIn.currentBalance,
                amount = cashIn.amount,
                commission = cashIn.commission,
            )
            // The offers entry is shown only when cashIn.seeOffers is true. The 16dp spacer is
            // added either way.
            Spacer(modifier = Modifier.height(16.dp))
            if (cashIn.seeOffers) {
                CheckOffers {
                    onEvent(SuccessEvent.CheckOffers)
                }
            }
        }
        // The button is always enabled, and every tap sends BackToHome.
        ProceedButton(
            text = stringResource(id = R.string.proceed),
            enabled = true,
            onClick = {
                onEvent(SuccessEvent.BackToHome)
            }
        )
    }
}

@Composable
@Preview(name = "SuccessScreenContentPreview", showBackground = true)
@RetainedAnnotation
private fun SuccessScreenContentPreview() {
    // availableBalance is not shown anywhere on this screen. The wallet balance row takes the
    // separate walletBalance argument, here 1505.0.
    SuccessScreenContent(
        content = {},
        customerName = "Jon Doe",
        customerWallet = "017XX-000000",
        cashIn = CashIn(
            updateTime = "02:30pm 13/10/23",
            trxId = "X000M1DW",
            amount = 1000.0,
            currentBalance = 1000.0,
            availableBalance = 500.0,
            commission = 5.0,
            seeOffers = true
        ),
        walletBalance = 1505.0,
        onEvent = {}
    )
}
