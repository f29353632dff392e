/*
 * Places an element top-aligned with one reference, spanning from a second reference's start to
 * the parent's end, above a third.
 */
package app.pin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LinkThreeConstraints(
    private val itemToRight: ConstrainedLayoutReference,
    private val itemToTop: ConstrainedLayoutReference,
    private val itemToBottom: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(itemToRight.top)
        start.linkTo(itemToTop.start)
        end.linkTo(parent.end)
        bottom.linkTo(itemToBottom.top)
        width = Dimension.fillToConstraints
        // With top and bottom both linked and the height wrapped, the element sits centered
        // between them at the default bias.
        height = Dimension.wrapContent
    }
}
