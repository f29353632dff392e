package app.viewmodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.formatTaka
import app.error2.ApiException
import app.hotkey.AmountHotKeys
import app.pin2.ProceedButton
import app.ui.composables.InfoThumbnailWithUrl
import app.ui.composables.InputAmount
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.bodyText
import app.ui.theme.sectionTitle
import cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.ui.transfermoney.amount.DataState

/**
 * The transfer-money amount step (absent from the tree; written from the transfer graph's call,
 * TransferMoneyAmountViewModel's events and effects and the other amount screens): the linked
 * account, the wallet balance (the most that can be sent), suggested amounts and the amount input;
 * proceeding asks the charge and goes on to the PIN step. Entering sends ClearAmount, the event on
 * which the view model loads the suggested amounts.
 */
@Composable
fun TransferMoneyAmountScreen(
    account: Account,
    availableBalance: Double,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (AmountScreenState.AmountEffect.NavigationEffect) -> Unit,
) {
    // hiltViewModel gives the instance of the nearest ViewModelStoreOwner, so it survives
    // recomposition of this screen.
    val viewModel: TransferMoneyAmountViewModel = hiltViewModel()
    val state = viewModel.uiState.value

    // The constant key runs this block once while the screen stays in composition; recomposition
    // does not restart it.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        // The limit is set before ClearAmount is sent, which is the event that loads the suggested
        // amounts.
        viewModel.updateMaxAmount(availableBalance)
        viewModel.setEvent(AmountScreenState.AmountEvent.ClearAmount)
        // collect suspends for as long as the screen is shown, so anything placed after it in this
        // block would never run.
        viewModel.effects.collect { effect ->
            when (effect) {
                is AmountScreenState.AmountEffect.NavigationEffect -> onNavigationRequested(effect)
                is AmountScreenState.AmountEffect.GenericError -> onError(effect.exception)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar {
                // The navigation icon sends ContinueAmount and the drawer click sends
                // DismissAmount; the view model decides what each does.
                Toolbar(
                    title = stringResource(R.string.transfer_money_title),
                    navigationIconClick = { viewModel.setEvent(AmountScreenState.AmountEvent.ContinueAmount) },
                    openDrawerClick = { viewModel.setEvent(AmountScreenState.AmountEvent.DismissAmount) },
                )
            }
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize().testTag("tag_transfer_money_amount_screen")) {
            // weight(1f) gives the scrolling part the leftover height, so ProceedButton stays
            // fixed at the bottom below it.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp)) {
                InfoThumbnailWithUrl(
                    titleText = account.accountTitle,
                    subtitle = account.accountNo,
                    secondarySubtitle = account.bankName,
                    imageUrl = account.bankLogoUrl,
                )
                Text(text = stringResource(R.string.enter_amount), style = MaterialTheme.typography.sectionTitle)
                AmountHotKeys(
                    amounts = viewModel.suggestedAmounts,
                    onAmountChange = { amount -> viewModel.setEvent(AmountScreenState.AmountEvent.SelectAmount(amount)) },
                )
                // Autofocus waits until the data is COMPLETED; every gain of focus sends
                // FocusOnAmountInputBox with the account.
                InputAmount(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewModel.amountInput,
                    autoFocus = state.dataState == DataState.COMPLETED,
                    onChanged = { viewModel.setEvent(AmountScreenState.AmountEvent.InputAmount(it)) },
                    onFocusChange = {
                        if (it.isFocused) viewModel.setEvent(AmountScreenState.AmountEvent.FocusOnAmountInputBox(account))
                    },
                )
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = stringResource(R.string.available_balance), style = MaterialTheme.typography.bodyText)
                    // Shows the same balance passed to updateMaxAmount, so the visible figure and
                    // the enforced limit match.
                    Text(text = availableBalance.formatTaka(), style = MaterialTheme.typography.bodyText)
                }
            }
            // Whether the button is enabled is decided only by the view model.
            ProceedButton(
                text = stringResource(R.string.proceed),
                enabled = viewModel.isProceedEnabled,
                onClick = { viewModel.setEvent(AmountScreenState.AmountEvent.Proceed(account)) },
            )
        }
        // The dialog shows only for loading after the data is COMPLETED, such as Proceed's
        // request; the first load shows none.
        if (state.isLoading && state.dataState == DataState.COMPLETED) {
            LoadingDialog()
        }
    }
}
