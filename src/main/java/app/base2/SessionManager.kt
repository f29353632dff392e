/*
 * Declares session watching with a login-redirect callback, plus logout.
 */
package app.base2

interface SessionManager {
    fun observeSession(navigateToLogin: () -> Unit)
    fun logout()
}
