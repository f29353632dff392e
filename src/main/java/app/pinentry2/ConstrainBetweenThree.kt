/*
 * Positions a ConstraintLayout child below refB and horizontally between refA's start and refC's
 * start. It occupies the column that begins at refA and ends where refC begins.
 */
package app.pinentry2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBetweenThree(private val refA: ConstrainedLayoutReference, private val refB: ConstrainedLayoutReference, private val refC: ConstrainedLayoutReference) {

    /**
     * start, top and end each take a different ref; bottom is not linked.
     */
    fun applyThreeConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(refA.start)
        constrainAs.top.linkTo(refB.bottom)
        constrainAs.end.linkTo(refC.start)
        // Width equals the gap from refA.start to refC.start. Height follows the content.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.wrapContent
    }
}
