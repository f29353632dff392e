/*
 * Pins a composable to the parent's top, start and end edges, and either shows it or removes it
 * from layout, depending on the enabled flag.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class ConditionalConstraintBlock(private val enabled: Boolean) {
    fun applyConstraints(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Gone takes no space, unlike Invisible, so anything linked to this item collapses toward
        // its anchor.
        constrainAs.visibility = if (enabled) Visibility.Visible else Visibility.Gone
    }
}
