/*
 * Holds a bank code and an account hash, both strings, as one immutable value.
 */
package bank.payment

data class LorbeVio(
    val bankCode: String,
    val accountHash: String
)
