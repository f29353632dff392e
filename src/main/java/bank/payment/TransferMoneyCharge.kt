package bank.payment

import bank.Account

/**
 * Same fields as AddMoneyCharge, but a distinct type, so never equal to it.
 */
data class TransferMoneyCharge(
    val account: Account,
    val amount: Double
)
