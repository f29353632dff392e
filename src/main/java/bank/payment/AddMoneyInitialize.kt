package bank.payment

import bank.Account
import bank.Charge

/**
 * Generated equality includes reference, so instances with different references differ.
 */
data class AddMoneyInitialize(
    val account: Account,
    val charge: Charge,
    val reference: String
)
