package app.remittance.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Stateless object; last of eight initializers that all apply g(NavType.StringType).
 */
private object NavArgInitializer8 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
