/*
 * Configures a navigation argument as NavType.StringType, so its route value is parsed as a
 * String.
 */
package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object NavArgInitializer1 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
