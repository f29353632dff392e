package app.remittance.nav

import gc.NavArgumentBuilder
import gc.y0_2

/**
 * Stateless object; same single setting as the other seven initializers.
 */
private object NavArgInitializer7 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.g(y0_2.m)
    }
}
