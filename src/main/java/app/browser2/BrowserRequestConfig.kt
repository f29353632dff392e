/*
 * Holds one constant route name as a compile-time string.
 */
package app.browser2

object BrowserRequestConfig {
    const val route = "browser-request"

}
