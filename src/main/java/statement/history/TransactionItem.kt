/*
 * Holds one row's display values together with the source transaction, which ItemClickAction later
 * converts into a detail group and item.
 */
package statement.history

import app.statement2.TransactionHistory
import androidx.annotation.DrawableRes

data class TransactionItem(
    val isCredit: Boolean,
    val title: String,
    val reference: String,
    val trxId: String,
    val amount: String,
    val charge: String,
    val commission: String,
    val time: String,
    @param:DrawableRes val icon: Int,
    val logo: String?,
    val originalTransaction: TransactionHistory.Transaction
)
