/*
 * Spans a composable across the parent's width and sets its top either below the image reference
 * or at the parent's top, depending on the enabled flag.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConditionalEndConstraintBlock(
    private val enabled: Boolean,
    private val image: ConstrainedLayoutReference,
) {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // When the flag is false the image is not used as an anchor, so the content starts at the
        // top of the parent.
        constrainAs.top.linkTo(
            if (enabled) image.bottom else constrainAs.parent.top
        )
    }
}
