/*
 * Groups the content of an amount entry screen: two labels, two nested input field specs, widgets,
 * terms text and proceed button text.
 */
package app.checkout2

import app.widgets.Widget

data class AmountInputPage(
    val customerLabel: String, val partnerLabel: String,
    val partnerSecret: PartnerSecret, val amount: Amount,
    val widgets: List<Widget>, val termsAndConditions: String, val proceedBtnText: String
) {
    /**
     * Unlike Amount, this spec carries a visualFormat rather than min and max bounds.
     */
    data class PartnerSecret(
        val keyboardType: String, val label: String,
        val hint: String, val validate: Boolean, val regex: String,
        val maxLen: Int, val visualFormat: String
    )

    /**
     * Input spec for the amount, with Int min and max bounds alongside regex and maxLen.
     */
    data class Amount(
        val keyboardType: String, val label: String,
        val hint: String, val validate: Boolean, val regex: String,
        val maxLen: Int, val min: Int, val max: Int
    )
}
