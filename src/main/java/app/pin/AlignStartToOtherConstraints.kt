/*
 * Places an element below one reference, spanning from the parent's start to another reference's
 * start.
 */
package app.pin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AlignStartToOtherConstraints(
    private val itemToBottom: ConstrainedLayoutReference,
    private val itemToRight: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(itemToBottom.bottom)
        end.linkTo(itemToRight.start)
        // The width takes exactly the horizontal span between the two start-side links, and the
        // height follows the content.
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
    }
}
