/*
 * Carries the dashboard's title, format strings, empty-state text and filter tags, all defaulting
 * to empty.
 */
package app.home3

data class DashboardPage(
    val title: String = "",
    val requestIdFormat: String = "",
    val requestDateFormat: String = "",
    val statusFormat: String = "",
    val commissionFormat: String = "",
    val emptyViewText: String = "",
    val filters: List<FilterTag> = emptyList()
)
