package bank.payment

import bank.BankSession

/**
 * Carries only bankCode and session, and no account number or title.
 */
data class LinkAccountAuthorize(
    val bankCode: String,
    val bankSession: BankSession
)
