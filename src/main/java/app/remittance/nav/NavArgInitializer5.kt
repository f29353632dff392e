package app.remittance.nav

import gc.NavArgumentBuilder
import gc.y0_2

/**
 * Stateless object; one instance serves each argument it is applied to.
 */
private object NavArgInitializer5 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.g(y0_2.m)
    }
}
