/*
 * Immutable record of one cash-in: transaction id, update time, balances, amount, commission and
 * an offers flag.
 */
package app.cashin

data class CashIn(
    val updateTime: String,
    val trxId: String,
    val currentBalance: Double,
    val availableBalance: Double,
    val amount: Double,
    val commission: Double,
    val seeOffers: Boolean,
)
