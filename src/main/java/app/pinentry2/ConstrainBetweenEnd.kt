/*
 * Places a ConstraintLayout child just below refA and to the right of refB, stretching to the
 * parent's end edge.
 */
package app.pinentry2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBetweenEnd(private val refA: ConstrainedLayoutReference, private val refB: ConstrainedLayoutReference) {

    fun applyEndBetweenConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refA.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // start takes refB.end, not a start anchor as in the other classes.
        constrainAs.start.linkTo(refB.end)
        // fillToConstraints sizes the width as the gap between refB.end and the parent's end.
        // Bottom is not linked, so height only wraps content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
