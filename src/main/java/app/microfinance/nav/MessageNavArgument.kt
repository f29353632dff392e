package app.microfinance.nav

import gc.r_2
import gc.y0_2

object MessageNavArgument: (r_2) -> Unit {
    override fun invoke(argument: r_2) {
        // Passes y0_2.m, the same value as the token and account arguments.
        argument.g(y0_2.m)
    }
}
