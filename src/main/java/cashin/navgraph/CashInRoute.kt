/*
 * Lists the cash-in destinations as a sealed set of singleton routes, each passing a fixed path
 * under the "cashin/" prefix to Route.
 */
package cashin.navgraph

import ui.base.Route

sealed class CashInRoute(
    route: String, 
): Route(route) {
    object HomeRoute : CashInRoute(route = "cashin/home")
    object WalletFetcherRoute : CashInRoute(route = "cashin/wallet-fetcher")
    object AmountRoute : CashInRoute(route = "cashin/amount")
    object PinInputRoute : CashInRoute(route = "cashin/pin-input")
    object ProcessingRoute : CashInRoute(route = "cashin/processing")
    object SuccessRoute : CashInRoute(route = "cashin/success")
    object SelneNixRoute : CashInRoute( route = "cashin/tap-and-hold")
    /**
     * RootRoute is the start destination given to the NavHost in CashInNavigation.
     */
    object RootRoute : CashInRoute( route = "cashin/")
}
