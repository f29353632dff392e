package kj

object ZenneBexScreenUtil {
    /**
     * Keys are full routes built from ROUTE_BASE.
     */
    private val SCREEN_NAMES = mapOf(
        "${ZenneBexConstants.ROUTE_BASE}/amount-input" to "AmountInputScreen",
        "${ZenneBexConstants.ROUTE_BASE}/pin-input" to "PinInputScreen",
        "${ZenneBexConstants.ROUTE_BASE}/tap-and-hold" to "SelneNixScreen",
        "${ZenneBexConstants.ROUTE_BASE}/processing" to "ProcessingScreen",
        "${ZenneBexConstants.ROUTE_BASE}/success" to "SuccessScreen"
    )

    fun getScreenName(route: String): String {
        // Matching is exact, so any route not listed, including one with arguments, falls back to
        // "ZenneBex".
        return SCREEN_NAMES[route] ?: "ZenneBex"
    }
}
