package ui.base

/**
 * A base class for defining strongly-typed routes for navigation.
 *
 * Example usage:
 * object Home : Route("home")
 * object Details : Route("details/{itemId}")
 *
 * @param route The raw route string, e.g., "home" or "details/{itemId}".
 */
abstract class Route(val route: String) {
    /**
     * For "details?id=1" this yields "details". A route with no "?" is returned whole.
     */
    val pathWithoutQuery: String get() = route.substringBefore("?")
}
