/*
 * Declares a paged list that keeps browsing and searching apart and reports each change through
 * callbacks the caller passes in. The current properties and data read whichever state is active,
 * and the setters write to it. Each start or begin method signals a load through action and then
 * runs onLoad. applyPageResult and reportPageError finish that load, and clearPendingState leaves
 * search mode.
 */
package app.pagination

import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState

interface PaginationController<T> {
    val currentSearchKey: String
    val currentPaginationState: PaginationState
    val currentDataState: DataState
    val currentPageToken: String

    val data: List<T>

    fun setSearchKey(searchKey: String)

    fun setPaginationState(paginationState: PaginationState)

    fun setDataState(dataState: DataState)

    fun setPageToken(pageToken: String)

    fun appendData(data: List<T>)

    fun replaceData(data: List<T>)

    fun startPagination(
        onLoad: () -> Unit,
        action: (PaginationState) -> Unit,
    )

    fun startRefresh(
        onLoad: () -> Unit,
        action: (Boolean) -> Unit,
    )

    fun startInitialLoad(
        onLoad: () -> Unit,
        action: (Boolean) -> Unit,
    )

    fun beginSearch(
        query: String,
        onLoad: () -> Unit,
        action: (Boolean) -> Unit,
    )

    fun beginNextPage(
        onLoad: () -> Unit,
        action: (PaginationState) -> Unit,
    )

    /**
     * In the implementation, isInitialLoad chooses between replacing the stored items and
     * appending to them.
     */
    fun applyPageResult(
        isInitialLoad: Boolean,
        pageToken: String,
        data: List<T>,
        action: (List<T>, DataState, PaginationState, Boolean, Boolean) -> Unit,
    )

    fun reportPageError(
        isRefreshing: Boolean,
        forRefreshing: (Boolean, Boolean) -> Unit,
        forSearching: (Boolean, Boolean) -> Unit,
        forFetching: (DataState, PaginationState, Boolean, Boolean) -> Unit,
    )

    fun clearPendingState(action: (List<T>, PaginationState) -> Unit)
}
