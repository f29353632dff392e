package app.remittance.nav

import gc.NavArgumentBuilder
import gc.y0_2

/**
 * Stateless object; editing it changes only the arguments it is attached to.
 */
private object NavArgInitializer3 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.g(y0_2.m)
    }
}
