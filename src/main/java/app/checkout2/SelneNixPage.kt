/*
 * Immutable holder of a title, two labels and button text for SelneNixPage.
 */
package app.checkout2

data class SelneNixPage(
    val title: String,
    val partnerLabel: String,
    val partnerSecretLabel: String,
    val selneNixBtnText: String,
)
