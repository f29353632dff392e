/*
 * Renders the last screen of the add-money flow in a success variant and a failure variant, which
 * differ only in the icon and title slots they pass to one shared screen. The shared screen gets
 * its view model from Hilt, logs the current state and forwards Close navigation effects to the
 * caller. The account, charge and time come in as parameters, not from that state. The stateless
 * content shows the icon, account thumbnail, info table and title in a scrolling area above a
 * fixed button, and a click on that button becomes a BackClicked event for the view model.
 */
package app.addmoney

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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

/**
 * Failure variant: the icon slot gets the failure row, and the title slot gets a footer with a
 * title, an action text and a screen name.
 */
@Composable
fun AddMoneyFailScreen(
    account: Account2,
    charge: Charge,
    time: String,
    onNavigationRequested: (AddMoneyContract.UiEffect.Navigation) -> Unit
) {
    AddMoneyFinalScreen(
        account = account,
        charge = charge,
        addMoneyTime = time,
        icon = {
            AddMoneyFailureRow(textRes = R.string.add_money_fail_icon_text)
        },
        title = {
            AddMoneyFailureFooter(
                titleRes = R.string.add_money_fail_title,
                actionTextRes = R.string.add_money_fail_action,
                screenName = "Fail/0"
            )
        },
        onNavigationRequested = onNavigationRequested
    )
}

/**
 * Success variant: it takes the same data and navigation path as the failure screen but uses the
 * success icon and the completion title.
 */
@Composable
fun AddMoneySuccessScreen(
    account: Account2,
    charge: Charge,
    time: String,
    onNavigationRequested: (AddMoneyContract.UiEffect.Navigation) -> Unit
) {
    AddMoneyFinalScreen(
        account = account,
        charge = charge,
        addMoneyTime = time,
        icon = {
            AddMoneySuccessIcon(textRes = R.string.add_money_success_icon_text)
        },
        title = {
            AddMoneyCompleteTitle()
        },
        onNavigationRequested = onNavigationRequested
    )
}

@Composable
private fun AddMoneyFinalScreen(
    account: Account2,
    charge: Charge,
    addMoneyTime: String,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    onNavigationRequested: (AddMoneyContract.UiEffect.Navigation) -> Unit
) {
    val viewModel = hiltViewModel<AddMoneyFinalViewModel>()
    // The state is read only for the log line below; what the screen shows comes from the
    // parameters.
    val state by viewModel.uiState
    timber.log.Timber.tag("Compose").d("AddMoneyFinalScreen -> state: ${state}")

    // Forward close navigation effects to the caller
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The constant key starts this collection once, when the screen enters composition, and
        // keeps it running through recompositions; it is cancelled when the screen leaves. Only
        // the Close case is matched and handed on.
        viewModel.effects.collect { uiEffect ->
            when (uiEffect) {
                is AddMoneyContract.UiEffect.Navigation.Close -> {
                    onNavigationRequested(uiEffect)
                }
            }
        }
    }
    // onEvent wraps setEvent, so the content composable needs no view model and can be rendered
    // with any handler.
    AddMoneyFinalContent(
        account = account,
        charge = charge,
        addMoneyTime = addMoneyTime,
        icon = icon,
        title = title,
        onEvent = { viewModel.setEvent(it) }
    )
}


@Preview(showBackground = true)
@Composable
private fun AddMoneyFinalScreenPreview() {
    // The preview calls the content directly and skips hiltViewModel, so it renders with sample
    // data and a no-op onEvent.
    val account = Account2(
        bankCode = "SB1",
        accountNo = "123456789987651",
        accountTitle = "Sample Holder",
        accountHash = "rwer532452345dsr",
        bankName = "Sample Bank Ltd.",
        bankLogoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
        termsAndCondition = "https://bank.example/terms"
    )
    // Here the total equals the amount plus the fee, so the amount row shows the formatted 104.00
    // and, as its extra value, the fee 4.00 with a leading plus.
    val charge = Charge(amount = 100.00, fee = 4.00, total = 104.00)
    val time = "3.15pm 03/03/19"
    AddMoneyFinalContent(
        account,
        charge,
        time,
        icon = {
            AddMoneySuccessIcon(
                textRes = R.string.add_money_success_icon_text
            )
        },
        title = {
            AddMoneyCompleteTitle()
        },
        onEvent = {}
    )
}

@Composable
private fun AddMoneyFinalContent(
    account: Account2,
    charge: Charge,
    addMoneyTime: String,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    onEvent: (AddMoneyContract.UiEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.white)
            .testTag("tag_add_money_final_screen")
    ) {
        // weight(1f) gives this column all the height left over after the button, so the content
        // scrolls while the button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Box(
                modifier = Modifier.padding(start = 30.dp, top = 70.dp, end = 30.dp, bottom = 16.dp)
            ) {
                icon()
            }
            AccountSection(account)
            InfoSection(account, charge, addMoneyTime)
            Box(
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 16.dp)
            ) {
                title()
            }
        }
        // The button is always enabled. Its click sends BackClicked through onEvent, which on the
        // real screen reaches the view model's setEvent.
        ProceedButton(
            text = stringResource(id = R.string.add_money_final_button),
            enabled = true,
            onClick = { onEvent(AddMoneyContract.UiEvent.BackClicked) }
        )
    }
}

@Composable
private fun AccountSection(account: Account2) {
    Row(
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 26.dp)
    ) {
        // The bank name is the title and the account title is the subtitle, and the logo loads
        // from the account's URL.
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
    addMoneyTime: String
) {
    // There are three rows, in order: time, account number and amount. The amount row shows the
    // total, not the base amount, and its third value holds the fee. With fee 4.0 and total 104.0,
    // the row shows the formatted 104.0 and the formatted 4.0 with a leading plus. A fee of
    // exactly 0.0 shows the no-charge label with the plus instead.
    val list = listOf(
        InfoData(stringResource(id = R.string.add_money_time_label), addMoneyTime),
        InfoData(stringResource(id = R.string.account_number_label), account.accountNo),
        InfoData(
            stringResource(id = R.string.amount_label),
            FormatUtils.formatAmount(charge.total),
            if (charge.fee == 0.0)
                FormatUtils.prependPlus(stringResource(id = R.string.no_charge_label))
            else
                FormatUtils.prependPlus(FormatUtils.formatAmount(charge.fee))
        )
    )

    InfoTable(items = list)
}
