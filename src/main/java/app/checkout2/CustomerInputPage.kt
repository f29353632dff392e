/*
 * Immutable page model holding a partner label, two input-field configurations, widgets and
 * proceed-button text; as a data class it gets value equality and copy().
 */
package app.checkout2

import widget.Widget

data class CustomerInputPage(
    val partnerLabel: String,
    val wallet: Wallet,
    val nid: Nid,
    val widgets: List<Widget>,
    val proceedBtnText: String,
) {
    /**
     * Nid and Wallet carry the same six fields; validate, regex and maxLen are only stored here,
     * never applied.
     */
    data class Nid(
        val keyboardType: String,
        val label: String,
        val hint: String,
        val validate: Boolean,
        val regex: String,
        val maxLen: Int
    )

    data class Wallet(
        val keyboardType: String,
        val label: String,
        val hint: String,
        val validate: Boolean,
        val regex: String,
        val maxLen: Int,
    )
}
