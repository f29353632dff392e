package cashmanagement.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error2.ApiException
import app.ui.composables.Toolbar
import cashmanagement.R
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import ui.bankitem.AccountItemRow
import ui.bankitem.BankItemRow

/*
 * Parts of the cash-management home screen that CashManagementHomeScreen calls and no file holds
 * (written from its calls, HomeContract and the view model's actions).
 */

/** Navigation effects go to the caller; a generic error is reported through onError. */
internal fun handleEffect(
    onNavigationRequested: (HomeContract.Effect.Navigation) -> Unit,
    onError: (ApiException) -> Unit,
): suspend (HomeContract.Effect) -> Unit = { effect ->
    when (effect) {
        is HomeContract.Effect.Navigation -> onNavigationRequested(effect)
        is HomeContract.Effect.GenericError -> onError(effect.exception)
    }
}

/** The top bar: back leaves the flow (Dismiss), the menu icon opens the drawer (ReloadAccounts). */
@Composable
internal fun screenBodyContent(serviceName: String, viewModel: CashManagementHomeViewModel) {
    // The drawer callback only sends ReloadAccounts; whatever follows is up to the view model.
    TopAppBar {
        // Exact match on "ADD_MONEY"; any other service name, empty included, gets the transfer
        // title.
        Toolbar(
            title = stringResource(if (serviceName == "ADD_MONEY") R.string.add_money_title else R.string.transfer_money_title),
            navigationIconClick = { viewModel.setEvent(HomeContract.Action.Dismiss) },
            openDrawerClick = { viewModel.setEvent(HomeContract.Action.ReloadAccounts) },
        )
    }
}

/**
 * A linked account: tapping it adds money from it or transfers to it, by the service; the delink
 * button shows when the host enabled delinking (the flag the graphs pass as isLoading).
 */
@Composable
internal fun HomeScreenComposables.accountListItem(
    selectedAccount: Account,
    isLoading: Boolean,
    onAction: (HomeContract.Action) -> Unit,
    serviceName: String,
) {
    // One row serves both services: the same exact "ADD_MONEY" match picks the action on tap, and
    // every other name transfers.
    AccountItemRow(
        account = selectedAccount,
        showRemoveButton = isLoading,
        onRemoveAccount = { onAction(HomeContract.Action.LorbeVio(it)) },
        onItemClicked = {
            onAction(if (serviceName == "ADD_MONEY") HomeContract.Action.AddMoney(it) else HomeContract.Action.TransferMoney(it))
        },
    )
}

/** A bank that can be linked: tapping it starts linking an account of that bank. */
@Composable
internal fun HomeScreenComposables.bankListItem(bank: Bank, onAction: (HomeContract.Action) -> Unit) {
    // Padding is applied here, so the bank rows are inset by 16dp while the account rows get none
    // from this file.
    BankItemRow(
        modifier = Modifier.padding(horizontal = 16.dp),
        bank = bank,
        onItemClicked = { onAction(HomeContract.Action.LinkAccount(it)) },
    )
}
