/*
 * Confines a ConstraintLayout child to the area left of refA and above refB, anchored at the
 * parent's top-left corner.
 */
package app.pinentry2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBetweenBoth(private val refA: ConstrainedLayoutReference, private val refB: ConstrainedLayoutReference) {

    /**
     * Links two anchors to the parent and one each to refA.start and refB.top.
     */
    fun applyBothConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(refA.start)
        constrainAs.bottom.linkTo(refB.top)
        // Width stretches from the parent's start to refA.start. Height stays at content size, so
        // with both top and bottom linked the child is centered vertically between the parent's
        // top and refB.top.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
