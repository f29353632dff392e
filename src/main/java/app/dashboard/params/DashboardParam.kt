/*
 * Holds tag filters and paging inputs, read only through getters; the page token defaults to null
 * and the page size to 60.
 */
package app.dashboard.params

data class DashboardParam(
    private val filterTags: Map<String, String>,
    private val pageToken: String? = null,
    private val pageSize: Int = 60,
) {
    fun getTagFilters() = filterTags
    fun getPageSizeValue() = pageSize
    fun getPageTokenValue() = pageToken
}
