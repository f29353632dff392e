/*
 * Immutable holder of four display strings for a PIN input page.
 */
package app.checkout2

data class PinInputPage(
    val customerLabel: String,
    val partnerLabel: String,
    val partnerSecretLabel: String,
    val proceedBtnText: String,
)
