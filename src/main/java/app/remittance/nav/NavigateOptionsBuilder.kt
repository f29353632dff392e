package app.remittance.nav

import androidx.navigation.NavOptionsBuilder

/**
 * Every navigate call given this builder gets launchSingleTop = true applied.
 */
val NavigateOptionsBuilder: (NavOptionsBuilder) -> Unit = {
    it.launchSingleTop = true
}
