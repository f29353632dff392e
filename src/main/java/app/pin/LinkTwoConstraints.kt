/*
 * Places an element in the parent's top-start corner, ending where one reference starts and
 * sitting above another.
 */
package app.pin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LinkTwoConstraints(
    private val itemToStart: ConstrainedLayoutReference,
    private val itemToBottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(itemToStart.start)
        bottom.linkTo(itemToBottom.top)
        width = Dimension.fillToConstraints
        // The width fills up to the first reference, and the wrapped height is centered between
        // the parent's top and the second reference.
        height = Dimension.wrapContent
    }
}
