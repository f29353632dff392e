package app.remittance.nav

import gc.r_2
import gc.y0_2

/**
 * Same call as every other NavArgumentConfig object, so they are interchangeable.
 */
object NavArgumentConfigZ0 : (r_2) -> Unit {
    override fun invoke(navArgument: r_2) {
        navArgument.g(y0_2.m)
    }
}
