package app.microfinance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object MessageNavArgumentAlt : (NavArgumentBuilder) -> Unit {
    /**
     * Identical to MessageNavArgument; both pass NavType.StringType to the argument.
     */
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
    }
}
