/*
 * Centers an element horizontally in the parent, directly below a given reference.
 */
package app.pin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AlignStartToParentConstraints(
    private val itemToBottom: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(itemToBottom.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // The width wraps the content but may not exceed the parent's start-to-end span, unlike
        // plain wrapContent.
        width = Dimension.preferredWrapContent
        height = Dimension.wrapContent
    }
}
