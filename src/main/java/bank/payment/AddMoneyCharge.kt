package bank.payment

import bank.Account

/**
 * Two charges compare equal only when both account and amount match.
 */
data class AddMoneyCharge(
    val account: Account,
    val amount: Double
)
