/*
 * Aligns a ConstraintLayout child's top with refA's top and its start with refB's start, then
 * widens it to the parent's end.
 */
package app.pinentry2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBetweenStart(private val refA: ConstrainedLayoutReference, private val refB: ConstrainedLayoutReference) {

    /**
     * refA and refB feed top and start; end follows the parent.
     */
    fun applyStartConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refA.top)
        constrainAs.start.linkTo(refB.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Width spans from refB.start to the parent's end. Height is content-sized because no
        // bottom link is set.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
