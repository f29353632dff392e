package cashin.ui.home

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Constraint block linking to the parent and to the given reference.
 */
class TopConstraintBlock(private val reference: i_2) : Lambda<Unit>(1), Function1<h_2, Unit> {
    fun applyConstraints(scope: h_2) {
        scope.start.linkTo(scope.parent.start)
        // Only this link depends on reference (its start); every other link targets scope.parent, all with zero margins.
        scope.end.linkTo(reference.start)
        scope.top.linkTo(scope.parent.top)

        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }

    override fun invoke(p1: h_2) {
        applyConstraints(p1)
    }
}
