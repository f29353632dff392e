/*
 * Fills the vertical gap between the image reference's bottom and the text reference's top, and
 * spans the full width of the parent.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LinkedConstraintBlock(
    private val image: ConstrainedLayoutReference,
    private val text: ConstrainedLayoutReference,
) {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(image.bottom)
        constrainAs.bottom.linkTo(text.top)
        // fillToConstraints sets the height to exactly that gap, so the item grows or shrinks as
        // the image and the text move.
        constrainAs.height = Dimension.fillToConstraints
    }
}
