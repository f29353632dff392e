/*
 * Places an element below one reference, spanning from another reference's end to the parent's
 * end.
 */
package app.pin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AlignEndToOtherConstraints(
    private val itemToBottom: ConstrainedLayoutReference,
    private val itemToLeft: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(itemToBottom.bottom)
        end.linkTo(parent.end)
        start.linkTo(itemToLeft.end)
        // The width fills the gap between the start and end links, so both horizontal links must
        // be set.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
