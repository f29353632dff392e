/*
 * Turns a cash-in navigation route into a screen name and falls back to the generic cash-in name
 * for any route it does not know.
 */
package cashin.constants

public object CashInScreenMapper {

    /**
     * Every key is built from cashInRoute, so changing that constant changes all keys at once.
     */
    private val routeToScreenMap: Map<String, String> = mapOf(
        "${CashInConstants.cashInRoute}/home" to "CashInHomeScreen",
        "${CashInConstants.cashInRoute}/wallet-fetcher" to "CashInWalletFetcherScreen",
        "${CashInConstants.cashInRoute}/amount" to "CashInAmountScreen",
        "${CashInConstants.cashInRoute}/pin-input" to "CashInPinScreen",
        "${CashInConstants.cashInRoute}/tap-and-hold" to "CashInSelneNixScreen",
        "${CashInConstants.cashInRoute}/processing" to "CashInProcessingScreen",
        "${CashInConstants.cashInRoute}/success" to "CashInSuccessScreen"
    )

    /**
     * The match is exact: "cashin/amount" gives "CashInAmountScreen", while "cashin/amount/" or an
     * unknown route gives "CashIn".
     */
    public fun screenNameForRoute(route: String): String =
        routeToScreenMap[route] ?: CashInConstants.cashInName
}
