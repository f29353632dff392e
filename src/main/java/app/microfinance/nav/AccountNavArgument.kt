package app.microfinance.nav

import gc.r_2
import gc.y0_2

object AccountNavArgument : (r_2) -> Unit {
    override fun invoke(argument: r_2) {
        // Passes y0_2.m, like AccountNavArgumentAlt and the other non-index arguments.
        argument.g(y0_2.m)
    }
}
