package app.microfinance.nav

import gc.r_2
import gc.y0_2

object AccountNavArgumentAlt: (r_2) -> Unit {
    override fun invoke(argument: r_2) {
        // Identical to AccountNavArgument; changing one does not change the other.
        argument.g(y0_2.m)
    }
}
