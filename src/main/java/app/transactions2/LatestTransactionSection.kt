/*
 * Lays out the latest-transactions block as a header, a 2 dp divider and the transaction list, in
 * that order, inside the caller's layout. All three read from one State holder, and both callbacks
 * are only handed on to the header, never called here.
 */
package app.transactions2

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.common.RetainedAnnotation
import app.home.navgraph.HomeUiStates
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.home.ui.DataState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Latest Transactions Section
 */
@Composable
fun LatestTransactionSection(
    transactionState: State<HomeUiStates.TransactionState>,
    refreshTransactions: () -> Unit,
    hideToolTip: () -> Unit
) {

    // Reading transactionState.value here subscribes this composable, so any new TransactionState
    // recomposes the header and the list together.
    TransactionsHeader(
        tooltipState = transactionState.value.tooltipState,
        isRefreshing = transactionState.value.showTransactionAnimation,
        refreshTransactions = refreshTransactions,
        hideToolTip = hideToolTip
    )
    Divider(
        color = ColorPalette.textPrimary,
        thickness = 2.dp
    )
    // Load status and items come from the same state snapshot, so the list never pairs one
    // update's status with another's items.
    HistoryEvent.TransactionList(
        dataState = transactionState.value.transactionDataState,
        listItem = transactionState.value.transactions
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun LatestTransactionSectionPreview() {

    Column {
        // Sample rows: the incoming one uses the in icon, and both outgoing ones use the out icon.
        val transactions = persistentListOf(
            TransactionItem("Cash In", "01700000001", "+ ৳50", "11:30 AM", R.drawable.ic_transaction_in),
            TransactionItem("B2B Send", "01700000002", "- ৳123.54", "4:30 PM", R.drawable.ic_transaction_out),
            TransactionItem("Transfer money", "01700000003", "- ৳600", "8:30 AM", R.drawable.ic_transaction_out)
        )

        // A MutableStateFlow collected this way gives a State that nothing updates, so the preview
        // shows one fixed SUCCESS snapshot with the other fields at their defaults.
        LatestTransactionSection(
            transactionState = MutableStateFlow(
                HomeUiStates.TransactionState(
                    transactionDataState = DataState.SUCCESS,
                    transactions = transactions
                )
            ).collectAsState(),
            refreshTransactions = {},
            hideToolTip = {}
        )
    }
}
