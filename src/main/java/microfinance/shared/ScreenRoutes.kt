/*
 * Maps microfinance route strings to screen names, falls back to a generic name for unknown
 * routes, and exposes a route depth limit.
 */
package microfinance.shared

object ScreenRoutes {
    const val maxRouteDepth = 8

    private val routeScreens = mapOf(
        "microfinance/home" to "MicrofinanceHomeScreen",
        "microfinance/customer-input" to "MicrofinanceCustomerInputScreen",
        "microfinance/customer-preview" to "MicrofinanceGardaLinScreen",
        "microfinance/products" to "MicrofinanceProductsScreen",
        "microfinance/product-details" to "MicrofinanceProductDetailsScreen",
        "microfinance/pin-input" to "MicrofinancePinInputScreen",
        "microfinance/tap-and-hold" to "MicrofinanceSelneNixScreen",
        "microfinance/processing" to "MicrofinanceProcessingScreen",
        "microfinance/success" to "MicrofinanceSuccessScreen",
        "microfinance/fail" to "MicrofinanceFailScreen",
    )

    /**
     * Lookup is an exact string match, so "microfinance/home/" or a route carrying arguments is
     * not found and yields "Microfinance".
     */
    fun screenNameForRoute(route: String): String = routeScreens[route] ?: "Microfinance"
}
