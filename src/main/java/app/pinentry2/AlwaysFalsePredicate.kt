package app.pinentry2

import t3.n3_2

/**
 * Predicate that rejects every sheet value
 */
object AlwaysFalsePredicate : (n3_2) -> Boolean {
    /**
     * Stateless and shared; p1 is never read, so the result never varies.
     */
    override fun invoke(p1: n3_2): Boolean {
        return false
    }
}
