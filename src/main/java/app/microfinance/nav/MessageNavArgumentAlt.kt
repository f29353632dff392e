package app.microfinance.nav

import gc.r_2
import gc.y0_2

object MessageNavArgumentAlt : (r_2) -> Unit {
    /**
     * Identical to MessageNavArgument; both pass y0_2.m to the argument.
     */
    override fun invoke(argument: r_2) {
        argument.g(y0_2.m)
    }
}
