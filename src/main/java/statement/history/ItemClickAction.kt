package statement.history

import android.content.Context
import c5.h_2
import w5.c5_2

internal class ItemClickAction(
    private val state: TransactionHistoryContract.State,
    private val index: Int,
    private val context: Context,
    private val sheet: c5_2?,
    private val sheetState: h_2,
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // A null sheet skips b(), but sheetState.a() always runs before the intent.
        sheet?.b()
        sheetState.a()
        onEvent(
            TransactionHistoryContract.Intent.OpenTransactionDetails(
                toHistoryGroup(
                    state.transactionList[index].originalTransaction,
                    context
                ),
                toHistoryItem(
                    state.transactionList[index].originalTransaction,
                    context
                )
            )
        )
    }
}
