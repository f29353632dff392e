package app.microfinance.nav

import gc.r_2
import gc.y0_2

object ReferenceNavArgument : (r_2) -> Unit {
    override fun invoke(argument: r_2) {
        // Passes y0_2.m; only IndexNavArgument uses y0_2.i instead.
        argument.g(y0_2.m)
    }
}
