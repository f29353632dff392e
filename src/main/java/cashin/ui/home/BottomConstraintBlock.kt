package cashin.ui.home

import androidx.constraintlayout.compose.ConstrainScope as h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as i_2
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Constraint block linking to the parent and to the given reference.
 */
class BottomConstraintBlock(private val reference: i_2) : Lambda<Unit>(1), Function1<h_2, Unit> {
    fun applyConstraints(scope: h_2) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // Only this link depends on reference, via its top; the other two target scope.parent, all with zero margins.
        scope.bottom.linkTo(reference.top)

        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }

    override fun invoke(p1: h_2) {
        applyConstraints(p1)
    }
}
