package app.microfinance.nav

import gc.r_2
import gc.y0_2

object IndexNavArgument : (r_2) -> Unit {
    override fun invoke(argument: r_2) {
        // Only argument in this package that passes y0_2.i rather than y0_2.m.
        argument.g(y0_2.i)
    }
}
