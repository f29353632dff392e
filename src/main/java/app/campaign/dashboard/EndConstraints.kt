/*
 * Pins a composable to the parent's end edge and centres it vertically by linking both its top and
 * bottom to the parent.
 */
package app.campaign.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal object EndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
