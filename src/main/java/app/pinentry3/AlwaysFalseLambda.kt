package app.pinentry3

import t3.n3_2

object AlwaysFalseLambda : Function1<n3_2, Boolean> {
    /**
     * Rejects every value regardless of input, so callers get false for all n3_2.
     */
    override fun invoke(p1: n3_2): Boolean = false
}
