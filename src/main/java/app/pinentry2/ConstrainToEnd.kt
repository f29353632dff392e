/*
 * Centers a ConstraintLayout child horizontally in the parent just below refA, keeping its natural
 * width and height.
 */
package app.pinentry2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToEnd(private val refA: ConstrainedLayoutReference) {

    fun applyEndConstraints(constrainAs: ConstrainScope) {
        // With start and end both linked to the parent and a wrapContent width, the child is
        // centered instead of stretched. Its width is not limited to the parent's width.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(refA.bottom)
        // Only class giving wrapContent to both width and height.
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
