package app.b2b.request

import app.gartenex.route.Route

object B2BScreenNames {
    /**
     * Maps screen routes to screen names.
     */
    private val SCREEN_NAMES = mapOf(
        Route.Home.route to "RequestSelectionScreen",
        Route.AmountInput.route to "AmountInputScreen",
        Route.PinInput.route to "PinInputScreen",
        Route.SelneNix.route to "SelneNixScreen",
        Route.Processing.route to "ProcessingScreen",
        Route.Success.route to "SuccessScreen"
    )

    /**
     * Any route missing from the map falls back to "GarteNex", so this never returns null.
     */
    fun screenNameForRoute(route: String): String =
        SCREEN_NAMES[route] ?: "GarteNex"
}
