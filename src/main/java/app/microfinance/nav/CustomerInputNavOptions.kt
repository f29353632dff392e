/*
 * Navigation options that reuse a matching entry already on top of the back stack instead of
 * pushing a duplicate.
 */
package app.microfinance.nav

import androidx.navigation.NavOptionsBuilder

object CustomerInputNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
