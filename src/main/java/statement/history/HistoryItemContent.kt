/*
 * Holds the screen state and the event callback so that a lazy list item can render the header
 * section from them.
 */
package statement.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class HistoryItemContent(
    private val state: TransactionHistoryContract.State,
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) {

    @Composable
    fun drawItem(item: LazyItemScope) {
        showHeaderSection(state, onEvent)
    }
}
