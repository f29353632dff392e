package app.pagination

import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The paging state machine of the list screens: pages, the last page, errors, a search beside the main list. */
class PaginationControllerImplTest {
    private val controller = PaginationControllerImpl<Int>()
    private val calls = mutableListOf<String>()

    /**
     * For example, page(20, 10) is 20 through 29.
     */
    private fun page(from: Int, size: Int) = (from until from + size).toList()

    private fun apply(initial: Boolean, token: String, data: List<Int>) {
        // Records the list size and the states the controller reports, in one string per result.
        controller.applyPageResult(initial, token, data) { list, dataState, paginationState, refreshing, loading ->
            calls += "result ${list.size} $dataState $paginationState $refreshing $loading"
        }
    }

    private fun startPagination() = controller.startPagination({ calls += "load" }, { calls += "action $it" })

    private fun pageError(refreshing: Boolean = false) = controller.reportPageError(
        refreshing,
        { a, b -> calls += "refresh $a $b" },
        { a, b -> calls += "search $a $b" },
        { data, paging, a, b -> calls += "fetch $data $paging $a $b" },
    )

    @Test
    fun pagesAppendUntilAnEmptyTokenEndsTheList() {
        // A first page with a token is SUCCESS with pagination IDLE.
        apply(true, "p2", page(0, 20))
        assertEquals(listOf("result 20 SUCCESS IDLE false false"), calls)
        assertEquals("p2", controller.currentPageToken)

        // startPagination switches to PAGINATING while more pages remain.
        startPagination()
        assertEquals(PaginationState.PAGINATING, controller.currentPaginationState)
        // An empty token marks the last page; its rows are appended, giving 0 through 29 and END.
        apply(false, "", page(20, 10))
        assertEquals(page(0, 30), controller.data)
        assertEquals(PaginationState.END, controller.currentPaginationState)
        assertEquals("result 30 SUCCESS END false false", calls.last())

        // An initial result replaces all rows and resets the state to IDLE.
        apply(true, "p2", page(100, 5))
        assertEquals(page(100, 5), controller.data)
        assertEquals(PaginationState.IDLE, controller.currentPaginationState)
    }

    @Test
    fun theLastPageStopsPaginationButNotAnExplicitNextPage() {
        // A first page with an empty token ends the list straight away.
        apply(true, "", page(0, 3))
        calls.clear()
        startPagination()
        // After END, startPagination neither loads nor reports an action.
        assertTrue(calls.isEmpty())
        assertEquals(PaginationState.END, controller.currentPaginationState)

        // beginNextPage ignores END, and it reports the action before the load.
        controller.beginNextPage({ calls += "load" }, { calls += "action $it" })
        assertEquals(listOf("action PAGINATING", "load"), calls)
    }

    @Test
    fun aPageErrorKeepsRowsAlreadyShown() {
        // An error before any data is FAILED, while pagination stays IDLE.
        pageError()
        assertEquals("fetch FAILED IDLE false false", calls.last())

        apply(true, "p2", page(0, 20))
        startPagination()
        // An error while paginating keeps the data as SUCCESS with the earlier rows, and
        // pagination becomes ERROR.
        pageError()
        assertEquals("fetch SUCCESS ERROR false false", calls.last())
        assertEquals(page(0, 20), controller.data)

        // A controller paginating with no data yet reports FAILED and ERROR together.
        val fresh = PaginationControllerImpl<Int>()
        fresh.startPagination({}, {})
        fresh.reportPageError(false, { _, _ -> }, { _, _ -> }, { data, paging, _, _ -> calls += "fresh $data $paging" })
        assertEquals("fresh FAILED ERROR", calls.last())
    }

    @Test
    fun refreshAndSearchErrorsChangeNoState() {
        apply(true, "p2", page(0, 20))
        startPagination()
        // An error during a refresh goes to the refresh callback only and leaves pagination
        // unchanged.
        pageError(refreshing = true)
        assertEquals("refresh false false", calls.last())
        assertEquals(PaginationState.PAGINATING, controller.currentPaginationState)

        // Under a search, a page error goes to the search callback, and the data state stays
        // INITIAL.
        controller.beginSearch("kar", {}, {})
        controller.startPagination({}, {})
        pageError()
        assertEquals("search false false", calls.last())
        assertEquals(PaginationState.PAGINATING, controller.currentPaginationState)
        assertEquals(DataState.INITIAL, controller.currentDataState)
    }

    @Test
    fun aSearchKeepsTheMainListApartAndClearingRestoresIt() {
        // setSearchKey has no effect before a search begins; only beginSearch sets the key.
        controller.setSearchKey("ignored")
        assertEquals("", controller.currentSearchKey)
        apply(true, "p2", page(0, 20))

        // beginSearch reports true before the load starts.
        controller.beginSearch("kar", { calls += "load" }, { calls += "action $it" })
        assertEquals(listOf("action true", "load"), calls.takeLast(2))
        assertEquals("kar", controller.currentSearchKey)
        // The search starts empty with no token, while the main list is kept aside.
        assertEquals(emptyList<Int>(), controller.data)
        assertEquals("", controller.currentPageToken)
        assertEquals(DataState.INITIAL, controller.currentDataState)

        apply(true, "", page(500, 2))
        assertEquals(PaginationState.END, controller.currentPaginationState)
        // A second search replaces the first and does not nest.
        controller.beginSearch("karim", {}, {})
        assertEquals(emptyList<Int>(), controller.data)
        assertEquals("karim", controller.currentSearchKey)

        var restored: Pair<List<Int>, PaginationState>? = null
        // Clearing restores the main list, its token and IDLE, whatever the searches did, and
        // empties the key.
        controller.clearPendingState { list, state -> restored = list to state }
        assertEquals(page(0, 20) to PaginationState.IDLE, restored)
        assertEquals("p2", controller.currentPageToken)
        assertEquals("", controller.currentSearchKey)

        restored = null
        // With nothing kept aside, clearing again does not call back.
        controller.clearPendingState { list, state -> restored = list to state }
        assertEquals(null, restored)
    }
}
