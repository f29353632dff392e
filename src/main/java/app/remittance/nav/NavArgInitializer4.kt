package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Stateless object; same g(NavType.StringType) setting as every other NavArgInitializer here.
 */
private object NavArgInitializer4 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
