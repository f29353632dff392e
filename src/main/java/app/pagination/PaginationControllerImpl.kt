/*
 * Implements the paged-list controller with two PageState snapshots, one for browsing and one for
 * search, and an isSearching flag that chooses which snapshot the getters and setters use.
 * PageState is immutable, so each setter swaps in a changed copy. A load begins through a start or
 * begin method and ends in applyPageResult or reportPageError. clearPendingState empties the
 * search snapshot and points reads back at the main one.
 */
package app.pagination

import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState

class PaginationControllerImpl<T> : PaginationController<T> {
    /**
     * Only beginSearch sets this, and only clearPendingState clears it; while it is true, reads
     * and writes go to searchPageState.
     */
    private var isSearching = false
    /**
     * Both snapshots start empty, IDLE and INITIAL, so an error before any successful load marks
     * the list FAILED.
     */
    private var mainPageState = PageState<T>("", "", emptyList(), PaginationState.IDLE, DataState.INITIAL)
    private var searchPageState = PageState<T>("", "", emptyList(), PaginationState.IDLE, DataState.INITIAL)

    /**
     * The main snapshot's search key is never read, so outside search mode this is always empty.
     */
    override val currentSearchKey: String
        get() = if (isSearching) searchPageState.searchKey else ""

    override val currentPaginationState: PaginationState
        get() = if (isSearching) searchPageState.paginationState else mainPageState.paginationState

    override val currentDataState: DataState
        get() = if (isSearching) searchPageState.dataState else mainPageState.dataState

    override val currentPageToken: String
        get() = if (isSearching) searchPageState.pageToken else mainPageState.pageToken

    override val data: List<T>
        get() = if (isSearching) searchPageState.data else mainPageState.data

    /**
     * Outside search mode this does nothing, and the main snapshot's key is left unchanged.
     */
    override fun setSearchKey(searchKey: String) {
        if (isSearching) {
            searchPageState = searchPageState.copy(searchKey = searchKey)
        }
    }

    override fun setPaginationState(paginationState: PaginationState) {
        if (isSearching) {
            searchPageState = searchPageState.copy(paginationState = paginationState)
        } else {
            mainPageState = mainPageState.copy(paginationState = paginationState)
        }
    }

    override fun setDataState(dataState: DataState) {
        if (isSearching) {
            searchPageState = searchPageState.copy(dataState = dataState)
        } else {
            mainPageState = mainPageState.copy(dataState = dataState)
        }
    }

    override fun setPageToken(pageToken: String) {
        if (isSearching) {
            searchPageState = searchPageState.copy(pageToken = pageToken)
        } else {
            mainPageState = mainPageState.copy(pageToken = pageToken)
        }
    }

    /**
     * Builds a new list by concatenation; for example, 20 loaded items plus a 10-item page gives
     * 30.
     */
    override fun appendData(data: List<T>) {
        if (isSearching) {
            searchPageState = searchPageState.copy(data = searchPageState.data + data)
        } else {
            mainPageState = mainPageState.copy(data = mainPageState.data + data)
        }
    }

    override fun replaceData(data: List<T>) {
        if (isSearching) {
            searchPageState = searchPageState.copy(data = data)
        } else {
            mainPageState = mainPageState.copy(data = data)
        }
    }

    override fun startPagination(
        onLoad: () -> Unit,
        action: (PaginationState) -> Unit,
    ) {
        // Once a page has arrived with an empty token, the state is END, so later calls do nothing
        // and onLoad is not run.
        if (currentPaginationState != PaginationState.END) {
            setPaginationState(PaginationState.PAGINATING)
            // action sees PAGINATING, the state just set, before onLoad runs.
            action(currentPaginationState)
            onLoad()
        }
    }

    override fun startRefresh(
        onLoad: () -> Unit,
        action: (Boolean) -> Unit,
    ) {
        // Unlike startPagination, refresh and initial load change no stored state and do not check
        // for END.
        action(true)
        onLoad()
    }

    override fun startInitialLoad(
        onLoad: () -> Unit,
        action: (Boolean) -> Unit,
    ) {
        action(true)
        onLoad()
    }

    override fun beginSearch(
        query: String,
        onLoad: () -> Unit,
        action: (Boolean) -> Unit,
    ) {
        // The flag has to be set first, so that the setters below write to searchPageState instead
        // of the main list.
        isSearching = true
        setSearchKey(query)
        action(true)
        // The previous search's items and token are cleared, so results for the new query start
        // from an empty list.
        replaceData(emptyList())
        setPageToken("")
        onLoad()
    }

    override fun beginNextPage(
        onLoad: () -> Unit,
        action: (PaginationState) -> Unit,
    ) {
        // Unlike startPagination, this skips the END check and always sets PAGINATING.
        setPaginationState(PaginationState.PAGINATING)
        action(currentPaginationState)
        onLoad()
    }

    override fun applyPageResult(
        isInitialLoad: Boolean,
        pageToken: String,
        data: List<T>,
        action: (List<T>, DataState, PaginationState, Boolean, Boolean) -> Unit,
    ) {
        setPageToken(pageToken)

        // An initial load replaces the items: 30 old items and a 10-item page gives 10, while a
        // later page is appended and gives 40.
        if (isInitialLoad) {
            replaceData(data)
        } else {
            appendData(data)
        }

        // An empty token means there is no further page to load.
        setPaginationState(if (pageToken.isEmpty()) PaginationState.END else PaginationState.IDLE)
        setDataState(DataState.SUCCESS)
        // Reads back through the getters, so the callback receives the active snapshot's whole
        // list, not just this page, along with SUCCESS and the new pagination state.
        action(this.data, currentDataState, currentPaginationState, false, false)
    }

    override fun reportPageError(
        isRefreshing: Boolean,
        forRefreshing: (Boolean, Boolean) -> Unit,
        forSearching: (Boolean, Boolean) -> Unit,
        forFetching: (DataState, PaginationState, Boolean, Boolean) -> Unit,
    ) {
        // Refresh is checked before search mode, so a refresh that fails during a search goes to
        // forRefreshing; neither of the first two branches changes stored state.
        if (isRefreshing) {
            forRefreshing(false, false)
        } else if (isSearching) {
            forSearching(false, false)
        } else {
            // A failed page load marks pagination as errored; otherwise it goes back to idle.
            setPaginationState(
                when (currentPaginationState) {
                    // Only a page load in progress becomes ERROR; an error that arrives while
                    // IDLE, END or ERROR resets to IDLE.
                    PaginationState.PAGINATING -> PaginationState.ERROR
                    else -> PaginationState.IDLE
                },
            )
            // Without any loaded data the whole list counts as failed.
            setDataState(
                when (currentDataState) {
                    // A failed first load turns INITIAL into FAILED, while a failed later page
                    // keeps SUCCESS after an earlier success.
                    DataState.INITIAL, DataState.FAILED -> DataState.FAILED
                    else -> DataState.SUCCESS
                },
            )
            // Passes the states just written, read back through the getters.
            forFetching(currentDataState, currentPaginationState, false, false)
        }
    }

    /**
     * Does nothing outside search mode; searchPageState keeps its pagination and data states after
     * it is emptied.
     */
    override fun clearPendingState(action: (List<T>, PaginationState) -> Unit) {
        if (isSearching) {
            setSearchKey("")
            replaceData(emptyList())
            // The flag is cleared only after the search snapshot is emptied, because the setters
            // write to it only while the flag is set; action then receives the main list and its
            // pagination state.
            isSearching = false
            action(data, currentPaginationState)
        }
    }
}
