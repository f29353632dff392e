/*
 * Route strings for the delink flow: DelinkRoute names the nested graph, the other three its
 * destinations.
 */
package lorbevio.navigation

sealed class LorbeVioRoute(val route: String) {

    object DelinkRoute : LorbeVioRoute("lorbevio")

    object DelinkConfirmRoute : LorbeVioRoute("lorbevio/confirm")

    object DelinkProcessingRoute : LorbeVioRoute("lorbevio/processing")

    // ACK SUCCESS ROUTE
    object DelinkSuccessRoute : LorbeVioRoute("lorbevio/success")


}
