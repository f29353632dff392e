package app.transactions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinonia.businessapp.R
import com.prinonia.businessapp.home.ui.DataState
import kotlinx.collections.immutable.ImmutableList

/** The home dashboard's list of latest transactions (LatestTransactionSection). */
object HistoryEvent {
    /** The rows once loaded; a line that says so when the list is empty or could not be loaded. */
    @Composable
    fun TransactionList(dataState: DataState, listItem: ImmutableList<TransactionItem>) {
        // Tests find the list by this tag.
        Column(Modifier.fillMaxWidth().testTag("tag_transaction_list")) {
            // Any other state draws nothing, and the column stays empty.
            when (dataState) {
                // Rows are drawn only in SUCCESS. listItem is ignored in every other state, and an
                // empty list in SUCCESS draws neither rows nor a message.
                DataState.SUCCESS -> listItem.forEach { TransactionItemRow(it) }
                DataState.EMPTY -> Text(stringResource(R.string.home_no_transactions), Modifier.padding(16.dp))
                DataState.FAILED -> Text(stringResource(R.string.home_transactions_failed), Modifier.padding(16.dp))
                else -> Unit
            }
        }
    }
}
