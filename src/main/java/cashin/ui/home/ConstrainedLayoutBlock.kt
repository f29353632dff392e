package cashin.ui.home

import f7.ConstrainScope
import f7.ConstrainedLayoutReference
import f7.Dimension

class ConstrainedLayoutBlock(private val reference: ConstrainedLayoutReference) {
    /**
     * One link targets the given reference; the other three all anchor to x().
     */
    fun applyConstraints(scope: ConstrainScope) {
        scope.F().a(scope.x().l())
        scope.t().a(scope.x().i())
        scope.H().a(reference.g())
        scope.s().a(scope.x().g())
        scope.l0(Dimension.b())
        scope.X(Dimension.a())
    }
}
