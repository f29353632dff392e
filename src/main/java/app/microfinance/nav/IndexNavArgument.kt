package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IndexNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        // Only argument in this package that passes NavType.IntType rather than NavType.StringType.
        argument.type = NavType.IntType
    }
}
