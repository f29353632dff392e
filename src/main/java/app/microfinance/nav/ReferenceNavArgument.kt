package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ReferenceNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        // Passes NavType.StringType; only IndexNavArgument uses NavType.IntType instead.
        argument.type = NavType.StringType
    }
}
