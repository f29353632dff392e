/*
 * Groups the text a products page shows, including labels, an interest format and empty-list text,
 * with nested instalment and term settings.
 */
package app.home3

data class ProductsPage(
    val customerLabel: String,
    val listHeaderLabel: String,
    val instalment: Instalment,
    val term: Term,
    val interestFormat: String,
    val mostPopularLabel: String,
    val totalPayoutLabel: String,
    val emptyViewText: String,
) {
    data class Instalment(
        val amountValueKey: String,
        val labelFormat: String,
        val labelValueKey: String,
    )

    data class Term(
        val format: String,
        val valueKey: String,
    )
}
