/*
 * Defines the fixed route strings that the transfer money flow's destinations are registered and
 * navigated under.
 */
package app.transfermoney

/** Navigation routes of the transfer money flow. */
sealed class TransferRoute(val route: String) {

    /**
     * Start destination of the transfer NavHost and the rootRoute given to the linked sub-graphs;
     * every other route here extends this string with a slash.
     */
    object TransferMoneyRoute : TransferRoute("transfer_money")
    object SelneNixRoute : TransferRoute("transfer_money/tap-and-hold")
    object ProcessingRoute : TransferRoute("transfer_money/processing")
    object PinInputRoute : TransferRoute("transfer_money/pin-input")
    object SuccessRoute : TransferRoute("transfer_money/success")
    object FailRoute : TransferRoute("transfer_money/fail")
    object AmountRoute : TransferRoute("transfer_money/amount")
    object HomeRoute : TransferRoute("transfer_money/home")

}
