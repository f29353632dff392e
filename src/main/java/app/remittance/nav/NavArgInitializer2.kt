package app.remittance.nav

import gc.NavArgumentBuilder
import gc.y0_2

/**
 * Stateless object; its body matches NavArgInitializer1 and the other six exactly.
 */
private object NavArgInitializer2 : Function1<NavArgumentBuilder, Unit> {
    override operator fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.g(y0_2.m)
    }
}
