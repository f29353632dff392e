package app.pinentry2

import f7.c0_2
import f7.h_2
import f7.i_2

class ConstrainToEnd(private val refA: i_2) {

    fun applyEndConstraints(constrainAs: h_2) {
        constrainAs.F().a(constrainAs.x().l())
        constrainAs.t().a(constrainAs.x().i())
        constrainAs.H().a(refA.g())
        // Only class passing c0_2.d() to both l0 and X.
        constrainAs.l0(c0_2.d())
        constrainAs.X(c0_2.d())
    }
}
