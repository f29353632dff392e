/*
 * Navigation options block enabling launchSingleTop, so the current top destination isn't
 * duplicated.
 */
package app.remittance.nav

import androidx.navigation.NavOptionsBuilder

object NavigateSinglePopB: (NavOptionsBuilder) -> Unit {
    override fun invoke(singleOnTop: NavOptionsBuilder) {
        singleOnTop.launchSingleTop = true
    }
}
