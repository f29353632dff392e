/*
 * Pins a composable to the parent's end edge and centers it vertically by linking both its top and
 * its bottom to the parent.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.constraintlayout.compose.ConstrainScope

internal object TitleConstraintBlock {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
