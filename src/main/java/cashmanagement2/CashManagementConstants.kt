/*
 * Internal constants naming two money flow types, low and high amount thresholds, and a bank type.
 */
package cashmanagement2

internal object CashManagementConstants {
    const val ADD_MONEY_TYPE = "ADD_MONEY"
    const val TRANSFER_MONEY_TYPE = "TRANSFER_MONEY"
    const val AMOUNT_THRESHOLD_LOW = 500
    const val AMOUNT_THRESHOLD_HIGH = 700
    const val BANK_TYPE = "bank"
}
