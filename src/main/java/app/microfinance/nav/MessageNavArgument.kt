package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object MessageNavArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        // Passes NavType.StringType, the same value as the token and account arguments.
        argument.type = NavType.StringType
    }
}
