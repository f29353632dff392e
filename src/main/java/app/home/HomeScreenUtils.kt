/*
 * Resolves a screen title from a route string.
 */
package app.home

import app.common.substringBeforeQuestion
import app.home.navgraph.HomeRoute

object HomeScreenUtils {
    /** Maps a route to its screen title. */
    private val ROUTE_TITLES: Map<String, String> = buildMap {
        put(HomeRoute.Home.route.substringBeforeQuestion(), "HomeScreen")
        put(HomeRoute.QrCode.route.substringBeforeQuestion(), "AgentQrScreen")
    }

    /**
     * Lookup is exact against keys built by substringBeforeQuestion, so callers must pass routes
     * in that trimmed form; any unmatched route falls back to "HomeScreen".
     */
    fun titleForRoute(route: String): String =
        ROUTE_TITLES[route] ?: "HomeScreen"
}
