/*
 * Centers a ConstraintLayout child horizontally below refA, letting it wrap its content without
 * growing past the parent's edges.
 */
package app.pinentry2

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToParentCenter(private val refA: ConstrainedLayoutReference) {

    fun applyCenterConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refA.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Linking both sides centers the child. preferredWrapContent keeps the content width but
        // shrinks to the start-to-end span when the content is wider, unlike wrapContent in
        // ConstrainToEnd.
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Only this class gives preferredWrapContent as width; the others use fillToConstraints or wrapContent.
        constrainAs.width = Dimension.preferredWrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
