package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object AccountNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        // Passes NavType.StringType, like AccountNavArgumentAlt and the other non-index arguments.
        argument.type = NavType.StringType
    }
}
