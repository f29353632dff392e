/*
 * Places a composable below a given reference, centered between the parent's start and end edges,
 * and stretched down to the parent's bottom.
 */
package cashin.ui.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainedLayoutBlock(private val reference: ConstrainedLayoutReference) {
    /**
     * One link targets the given reference; the other three all anchor to scope.parent.
     */
    fun applyConstraints(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.preferredWrapContent
        // The height fills the gap between the reference's bottom and the parent's bottom.
        scope.height = Dimension.fillToConstraints
    }
}
