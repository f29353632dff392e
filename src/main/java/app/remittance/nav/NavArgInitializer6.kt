/*
 * Configures one navigation argument as NavType.StringType; it touches nothing but the builder
 * passed in.
 */
package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object NavArgInitializer6 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
