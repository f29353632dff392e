package cashin.ui.home

import f7.c0_2
import f7.e1_2
import f7.h_2
import f7.i_2
import f7.k0_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Constraint block linking to the parent and to the given reference.
 */
class TopConstraintBlock(private val reference: i_2) : Lambda<Unit>(1), Function1<h_2, Unit> {
    fun applyConstraints(scope: f7.h_2) {
        e1_2.a_2.a(scope.F(), scope.x().l(), 0.0f, 0.0f, 6, null)
        // Only this link depends on reference; every other link targets scope.x(), and all pass
        // zero floats.
        e1_2.a_2.a(scope.t(), reference.l(), 0.0f, 0.0f, 6, null)
        k0_2.a_2.a(scope.H(), scope.x().n(), 0.0f, 0.0f, 6, null)

        scope.l0(c0_2.a_6.a())
        scope.X(c0_2.a_6.d())
    }

    override fun invoke(p1: h_2) {
        applyConstraints(p1)
    }
}
