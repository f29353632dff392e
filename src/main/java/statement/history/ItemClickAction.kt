/*
 * Handles a tap on one transaction row: it hides the software keyboard if one is given, clears
 * focus, then asks for the details screen for the row at index.
 */
package statement.history

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ItemClickAction(
    private val state: TransactionHistoryContract.State,
    private val index: Int,
    private val context: Context,
    private val sheet: SoftwareKeyboardController?,
    private val sheetState: FocusManager,
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // A null sheet skips b(), but sheetState.clearFocus() always runs before the intent.
        sheet?.hide()
        sheetState.clearFocus()
        // Both the group and the item are built from the same originalTransaction at index, which
        // must be within state.transactions.
        onEvent(
            TransactionHistoryContract.Intent.OpenTransactionDetails(
                state.transactions[index].originalTransaction.toHistoryGroup(
                    context
                ),
                state.transactions[index].originalTransaction.toHistoryItem(
                    context
                )
            )
        )
    }
}
