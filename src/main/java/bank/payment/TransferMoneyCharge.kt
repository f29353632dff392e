/*
 * Pairs an account with a Double amount as an immutable value compared by content.
 */
package bank.payment

import com.prinonia.businessapp.cashmanagement.domain.entities.Account

data class TransferMoneyCharge(
    val account: Account,
    val amount: Double
)
