package app.util6

/** Mutable counter that accumulates deltas. */
data class DeltaCounter(var count: Int = 0) {
    /**
     * Int addition wraps on overflow, and negative deltas lower the count.
     */
    fun add(i: Int) { count += i }
}
