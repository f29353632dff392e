/*
 * Stretches a composable from the parent's top to its bottom, and horizontally from the parent's
 * start to the start edge of the given reference, so it fills the space to that item's left.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowLayoutBlock(private val reference: ConstrainedLayoutReference) {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(reference.start)
        // With fillToConstraints the width is the gap between the parent's start and the
        // reference's start, not the content's own width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
