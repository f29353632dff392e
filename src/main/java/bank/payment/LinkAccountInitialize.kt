/*
 * Carries four strings (bank code, number, title and reference) as one immutable value.
 */
package bank.payment

data class LinkAccountInitialize(
    val bankCode: String,
    val number: String,
    val title: String,
    val reference: String
)
