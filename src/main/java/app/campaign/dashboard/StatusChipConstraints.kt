/*
 * Places the middle column between two sibling references, 12dp after the end of iconRef and 12dp
 * before the start of detailsRef, aligned to the parent's top.
 */
package app.campaign.dashboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StatusChipConstraints(
    val iconRef: ConstrainedLayoutReference,
    val detailsRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(anchor = iconRef.end, margin = 12.dp)
            end.linkTo(anchor = detailsRef.start, margin = 12.dp)
            top.linkTo(parent.top)
            // fillToConstraints makes the width exactly the span between those two anchors, so
            // content wraps inside it instead of sizing itself.
            width = Dimension.fillToConstraints
        }
    }

}
