/*
 * Pins a composable to the parent's top-start corner; with no bottom link, it stays at the top
 * rather than centring.
 */
package app.campaign.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal object StartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
