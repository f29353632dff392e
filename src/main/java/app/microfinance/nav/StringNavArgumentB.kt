/*
 * Sets a NavArgumentBuilder's type to NavType.StringType; invoking the object just forwards the
 * builder to configureArgument.
 */
package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object StringNavArgumentB : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        configureArgument(p1)
    }

    fun configureArgument(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
