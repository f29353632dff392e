/*
 * Pairs a transaction reference id with a remittance session id, and compares by value.
 */
package app.payment3

data class CustomerValidation(
    val transactionReferenceId: String,
    val remittanceSessionId: String
)
