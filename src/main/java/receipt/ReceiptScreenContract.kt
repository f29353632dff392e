/*
 * Defines the receipt screen's message types: the intents the screen sends in, the one-off effects
 * sent back, and the screen state. Effects carry a download request, an API error, or a terminal
 * signal. The state holds the receipt list together with data, loading, refresh and paging flags.
 */
package receipt

import app.error2.ApiException
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import app.model.Receipt
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ReceiptScreenContract {

    sealed class ReceiptIntent : UiEvent {
        object Refresh : ReceiptIntent()
        object Back : ReceiptIntent()
        data class Search(val query: String) : ReceiptIntent()
        data class DownloadReceipt(val receipt: Receipt) : ReceiptIntent()
        object Share : ReceiptIntent()
        object Print : ReceiptIntent()
        object Retry : ReceiptIntent()
        object ClearSearch : ReceiptIntent()
        object Dismiss : ReceiptIntent()
        object Open : ReceiptIntent()
        object LoadMore : ReceiptIntent()
    }

    sealed class ReceiptEffect : UiEffect {
        data class Download(val url: String, val fileName: String) : ReceiptEffect()
        data class GenericError(val exception: ApiException) : ReceiptEffect()
        /**
         * Close and Done share this parent, so a handler can cover both with a single Terminal
         * branch.
         */
        sealed class Terminal : ReceiptEffect() {
            object Close : Terminal()
            object Done : Terminal()
        }
    }

    /**
     * All defaults describe a screen before the first load: no receipts, initial data state, no
     * loading, and idle pagination.
     */
    data class ReceiptScreenState(
        val receipts: List<Receipt> = emptyList(),
        val dataState: DataState = DataState.INITIAL,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        var paginationState: PaginationState = PaginationState.IDLE,
    ) : UiState
}
