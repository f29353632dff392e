/*
 * Places an element beneath the supplied reference and stretches it between the parent's start and
 * end, as a ConstraintLayout constrainAs block.
 */
package statement.history

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchoredConstraintsC(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        // Anchor to the parent and to the given reference
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(reference.bottom)
        // The width comes from the two horizontal links, so it fills the parent.
        constrainAs.width = Dimension.fillToConstraints
    }
}
