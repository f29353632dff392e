/*
 * Sets the builder's type to NavType.StringType; a stateless singleton, so one instance serves
 * every use.
 */
package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object NavArgInitializer2 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
