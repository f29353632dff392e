/*
 * Holds one list's paging snapshot: search key, next-page token, loaded items, and the pagination
 * and data states.
 */
package app.pagination

import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState

data class PageState<T>(
    val searchKey: String,
    val pageToken: String,
    val data: List<T>,
    val paginationState: PaginationState,
    val dataState: DataState,
)
