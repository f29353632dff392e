package app.transactions2

import androidx.annotation.DrawableRes

/**
 * All values are display-ready text shown as given; icon must be a drawable resource id.
 */
data class TransactionItem(
    val title: String,
    val number: String,
    val amount: String,
    val time: String,
    @DrawableRes val icon: Int
)
