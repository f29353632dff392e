/*
 * Pairs an account with a Double amount as one immutable value.
 */
package bank.payment

import com.prinonia.businessapp.cashmanagement.domain.entities.Account

data class AddMoneyCharge(
    val account: Account,
    val amount: Double
)
