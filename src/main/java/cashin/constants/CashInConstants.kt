/*
 * Shared cash-in values: route name, amount limits 500 to 700, success status, transaction type,
 * screen names and QR pattern.
 */
package cashin.constants

object CashInConstants {
    const val cashInRoute = "cashin"
    const val minAmount = 500
    const val maxAmount = 700
    const val keyboardIconDescription = "keyboard icon"
    const val successStatus = "success"
    /**
     * Anchored at both ends; the star also lets an empty path match.
     */
    const val qrUrlPattern = "^https://qr\\.wallet\\.example/[A-Za-z0-9]*$"
    const val cashInTransactionType = "CASH_IN"
    const val cashInName = "CashIn"
    const val cashInViaQrName = "CashInViaQr"
}
