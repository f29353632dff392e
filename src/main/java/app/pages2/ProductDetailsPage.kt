/*
 * Carries only caption strings for amount, late fine, minimum due, changed amount and available
 * balance, plus button text; it holds no amounts.
 */
package app.pages2

data class ProductDetailsPage(
    val label: String,
    val amountLabel: String,
    val lateFineLabel: String,
    val minimumDueAmountLabel: String,
    val changedAmountLabel: String,
    val availableBalanceLabel: String,
    val proceedBtnText: String
)
