package receipt

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.di.factories.GetReceiptsUseCase
import app.payment.params.ReceiptParam
import app.result.Result
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import receipt.ReceiptScreenContract.ReceiptEffect
import receipt.ReceiptScreenContract.ReceiptIntent
import receipt.ReceiptScreenContract.ReceiptScreenState
import ui.base.BaseViewModel

/**
 * The microfinance receipts: the agent's collection receipts, a page at a time ([GetReceiptsUseCase] with the
 * page token of the last answer; an empty token is the last page), searched by a key, each downloadable.
 * Absent from the tree; written from [ReceiptScreen] (its `state`, `effects` and `onEvent`) and the contract.
 */
@HiltViewModel
class ReceiptScreenViewModel @Inject constructor(
    private val getReceiptsUseCase: GetReceiptsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<ReceiptIntent, ReceiptScreenState, ReceiptEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * The token from the last answer. It is empty before the first load and after the last page,
     * and LoadMore is ignored while it is empty.
     */
    private var pageToken = ""
    /**
     * Sent with every page, so later pages stay within the current search.
     */
    private var searchKey = ""

    val state: State<ReceiptScreenState> get() = uiState

    init {
        load(first = true, refreshing = false)
    }

    override fun createInitialState(): ReceiptScreenState = ReceiptScreenState(isLoading = true)

    fun onEvent(intent: ReceiptIntent) = setEvent(intent)

    override fun handleEvent(event: ReceiptIntent) {
        when (event) {
            is ReceiptIntent.Refresh -> load(first = true, refreshing = true)
            is ReceiptIntent.Retry -> load(first = true, refreshing = false)
            is ReceiptIntent.LoadMore -> if (pageToken.isNotEmpty()) load(first = false, refreshing = false)
            is ReceiptIntent.Search -> {
                searchKey = event.query
                load(first = true, refreshing = false)
            }
            is ReceiptIntent.ClearSearch -> if (searchKey.isNotEmpty()) {
                searchKey = ""
                load(first = true, refreshing = false)
            }
            is ReceiptIntent.DownloadReceipt -> setEffect {
                // The file name is the URL's last path segment plus ".pdf": ".../r/123" gives
                // "123.pdf". A URL without '/' is used whole.
                ReceiptEffect.Download(event.receipt.receiptUrl, event.receipt.receiptUrl.substringAfterLast('/') + ".pdf")
            }
            is ReceiptIntent.Back, is ReceiptIntent.Dismiss -> setEffect { ReceiptEffect.Terminal.Done }
            is ReceiptIntent.Open -> setEffect { ReceiptEffect.Terminal.Close }
            is ReceiptIntent.Share, is ReceiptIntent.Print -> Unit
        }
    }

    private fun load(first: Boolean, refreshing: Boolean) {
        updateState {
            // A first page shows either the full loader or the refresh indicator, never both. A
            // later page only marks PAGINATING and keeps the list.
            if (first) copy(isLoading = !refreshing, isRefreshing = refreshing)
            else copy(paginationState = PaginationState.PAGINATING)
        }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // A first load always sends an empty token to start again from page one.
            val param = ReceiptParam(pageToken = if (first) "" else pageToken, searchKey = searchKey)
            when (val result = getReceiptsUseCase(param)) {
                is Result.Success -> {
                    val (token, receipts) = result.data
                    // The token is stored before the state update, so the next LoadMore asks for
                    // the page after this one.
                    pageToken = token
                    updateState {
                        copy(
                            receipts = if (first) receipts else this.receipts + receipts,
                            dataState = DataState.SUCCESS,
                            isLoading = false,
                            isRefreshing = false,
                            paginationState = if (token.isEmpty()) PaginationState.END else PaginationState.IDLE
                        )
                    }
                }
                is Result.Error -> {
                    updateState {
                        copy(
                            dataState = if (first) DataState.FAILED else dataState,
                            isLoading = false,
                            isRefreshing = false,
                            paginationState = if (first) paginationState else PaginationState.ERROR
                        )
                    }
                    setEffect { ReceiptEffect.GenericError(result.exception) }
                }
            }
        }
    }
}
