/*
 * Carries display strings only: a page label, captions for amount, fine, total, change and
 * balance, button text, and two alert messages shown to the user.
 */
package app.pages2

data class ProductsPage(
    val label: String,
    val amountLabel: String,
    val lateFineLabel: String,
    val totalAmountLabel: String,
    val changeAmountLabel: String,
    val availableBalanceLabel: String,
    val proceedBtnText: String,
    val mandatoryProductAlertMessage: String,
    val changeAmountAlertMessage: String
)
