/*
 * Display row for one transaction: preformatted texts plus a drawable resource id.
 */
package app.transactions2

import androidx.annotation.DrawableRes

data class TransactionItem(
    val titleLabel: String,
    val numberText: String,
    val amountText: String,
    val timeText: String,
    @DrawableRes val iconRes: Int
)
