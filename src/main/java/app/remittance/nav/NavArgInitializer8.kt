package app.remittance.nav

import gc.NavArgumentBuilder
import gc.y0_2

/**
 * Stateless object; last of eight initializers that all apply g(y0_2.m).
 */
private object NavArgInitializer8 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.g(y0_2.m)
    }
}
