/*
 * Pairs a bank code string with a bank session in one immutable value.
 */
package bank.payment

import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession

data class LinkAccountAuthorize(
    val bankCode: String,
    val bankSession: BankSession
)
