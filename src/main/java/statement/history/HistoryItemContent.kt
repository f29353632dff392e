package statement.history

import d3.c_2
import i4.j_2

internal class HistoryItemContent(
    private val state: TransactionHistoryContract.State,
    private val onEvent: (TransactionHistoryContract.Intent) -> Unit
) {

    @j_2
    fun drawItem(item: c_2) {
        // What is drawn depends only on the state and onEvent given at construction.
        showHeaderSection(state, onEvent)
    }
}
