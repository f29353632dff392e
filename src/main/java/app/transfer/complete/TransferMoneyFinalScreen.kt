/*
 * Draws the closing screen of a money transfer. It shows a header slot, the receiving account's
 * bank card, a table of time, account number and amounts, a footer slot, and a Done button pinned
 * at the bottom. TransferMoneyFailScreen and TransferMoneySuccessScreen differ only in the header
 * composable they pass to TransferMoneyFinalScreen. That screen gets a Hilt view model, forwards
 * every UI event to it through setEvent, and listens to its effects. Done sends BackClicked, and
 * only a Navigate.Home effect coming back from the view model reaches the caller. The content
 * composable takes only plain data and lambdas, so the preview can draw it without a view model.
 */
package app.transfer.complete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.FormatUtils
import app.info.InfoData
import app.info.InfoTable
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.theme.ColorPalette
import cashmanagement.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
private fun AccountSection(
    account: Account2
) {
    Row(
        modifier = Modifier.padding(
            horizontal = 30.dp,
            vertical = 26.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        InfoThumbnailWithUrl(
            titleText = account.bankName,
            subtitle = account.accountTitle,
            imageUrl = account.bankLogoUrl
        )
    }
}

@Composable
private fun InfoSection(
    account: Account2,
    charge: Charge,
    time: String
) {
    // The rows appear as date/time, account number, then the transfer amount. The fee goes beside
    // the amount through FormatUtils.prependPlus. For example, a fee of 4.0 shows as prependPlus
    // of the formatted 4.0. A fee exactly equal to 0.0 shows prependPlus of the free string
    // instead. Because the comparison is exact, any nonzero fraction is still shown as an amount.
    val infoTable = listOf(
        InfoData(stringResource(R.string.date_time), time),
        InfoData(stringResource(R.string.account), account.accountNo),
        InfoData(
            heading = stringResource(R.string.transfer),
            value = FormatUtils.formatTaka(charge.amount),
            additionalValue = if (charge.fee == 0.0) FormatUtils.prependPlus(stringResource(R.string.free)) else FormatUtils.prependPlus(FormatUtils.formatTaka(charge.fee))
        )
    )
    InfoTable(
        items = infoTable
    )
}

@Composable
private fun TransferMoneyFinalContent(
    account: Account2,
    charge: Charge,
    time: String,
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    onEvent: (TransferMoneyFinalContract.Event) -> Unit
) {
    // The test tag lets UI tests find this screen. The white background covers the full area,
    // including behind the button.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.white)
            .testTag("tag_transfer_money_final_screen")
    ) {
        // weight(1f) gives this scrolling column only the height left after ProceedButton, which
        // keeps the button pinned while long content scrolls above it. Without the weight,
        // fillMaxSize would take the whole height and push the button off screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.padding(start = 30.dp, top = 70.dp, end = 30.dp, bottom = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                headerContent.invoke()
            }

            AccountSection(account)
            InfoSection(account, charge, time)

            Box(
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                footerContent.invoke()
            }
        }



        // Done is always enabled and does not navigate directly. It sends BackClicked to the view
        // model, whose reply comes back as an effect collected in TransferMoneyFinalScreen.
        ProceedButton(text = stringResource(R.string.done), enabled = true, onClick = {
            onEvent.invoke(TransferMoneyFinalContract.Event.BackClicked)
        })

    }
}

@Composable
fun TransferMoneyFinalScreen(
    account: Account2,
    charge: Charge,
    time: String,
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    onNavigationRequested: (TransferMoneyFinalContract.Effect.Navigate) -> Unit
) {

    // hiltViewModel ties the instance to the nearest ViewModelStoreOwner, so recompositions reuse
    // the same view model.
    val viewModel = hiltViewModel<TransferMoneyFinalViewModel>()
    val state: TransferMoneyFinalContract.State = viewModel.uiState.value
    timber.log.Timber.tag("Compose").d("TransferMoneyFinalScreen -> state: $state")

    // Only the home navigation effect is passed on to the caller
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The constant key starts this collection once, when the screen enters composition. It is
        // cancelled when the screen leaves. collect() suspends for as long as the flow keeps
        // emitting.
        viewModel.effects
            .onEach { effect ->
                when (effect) {
                    is TransferMoneyFinalContract.Effect.Navigate.Home -> onNavigationRequested.invoke(effect)
                }
            }.collect()
    }

    // account, charge and time go straight to the content, so what the screen shows comes from the
    // parameters, not from the view model state.
    TransferMoneyFinalContent(
        account = account,
        charge = charge,
        time = time,
        headerContent = headerContent,
        footerContent = footerContent,
        onEvent = {
            viewModel.setEvent(it)
        }
    )

}


@Preview(showBackground = true)
@Composable
private fun TransferMoneyFinalScreenPreview() {

    // The fee of 4.00 drives the paid-fee branch of InfoSection, not the free one.
    val account = Account2(
        bankCode = "BANK1",
        accountNo = "123456789987651",
        accountTitle = "Jane Sample",
        bankName = "Sample Finance Co.",
        accountHash = "rwer532452345dsr",
        bankLogoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
        termsAndCondition = "https://bank.example/toc"
    )

    val charge = Charge(amount = 100.00, fee = 4.00, total = 104.00)

    // Calls the content composable directly, so the preview needs no Hilt view model. onEvent does
    // nothing here.
    TransferMoneyFinalContent(
        account = account,
        charge = charge,
        time = "3.15pm 03/03/19",
        headerContent = {
            Cm_Logo()
        },
        footerContent = {},
        onEvent = {}
    )
}



/**
 * Failure variant: TransferFailedIcon in the header, an empty footer, and all other behaviour from
 * TransferMoneyFinalScreen.
 */
@Composable
fun TransferMoneyFailScreen(
    account: Account2,
    charge: Charge,
    time: String,
    onNavigationRequested: (TransferMoneyFinalContract.Effect.Navigate) -> Unit
) {
    TransferMoneyFinalScreen(
        account = account,
        charge = charge,
        time = time,
        headerContent = { TransferFailedIcon() },
        footerContent = {},
        onNavigationRequested = onNavigationRequested
    )
}


/**
 * Success variant: the same as the failure screen, except the header shows OtherBankLogo.
 */
@Composable
fun TransferMoneySuccessScreen(
    account: Account2,
    charge: Charge,
    time: String,
    onNavigationRequested: (TransferMoneyFinalContract.Effect.Navigate) -> Unit
) {
    TransferMoneyFinalScreen(
        account = account,
        charge = charge,
        time = time,
        headerContent = { OtherBankLogo() },
        footerContent = {},
        onNavigationRequested = onNavigationRequested
    )
}
