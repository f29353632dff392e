/*
 * A no-argument callback that does nothing, for wherever () -> Unit is required.
 */
package app.microfinance.nav

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
