package app.remittance.nav

/**
 * Holds no state, so one shared instance serves every caller.
 */
object EmptyAction : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {}
}
