/*
 * Spans a composable across the parent's width and places it between the image reference's bottom
 * and the parent's bottom.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ViewConstraintBlock(private val image: ConstrainedLayoutReference) {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Linking both the top and the bottom centers the item in that gap unless its height is
        // set to fill the constraints.
        constrainAs.top.linkTo(image.bottom)
    }
}
