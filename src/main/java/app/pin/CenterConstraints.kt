/*
 * Centers an element horizontally under a given reference and sizes it to its content in both
 * directions.
 */
package app.pin

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CenterConstraints(val itemToBottom: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(itemToBottom.bottom)
        // Plain wrapContent lets the element grow past the parent's edges if its content is wider.
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
