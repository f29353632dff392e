package app.remittance.nav

import androidx.navigation.NavOptionsBuilder

/**
 * Every navigate call given this builder gets m(true) applied.
 */
val NavigateOptionsBuilder: (NavOptionsBuilder) -> Unit = {
    it.m(true)
}
