package app.pinentry2

import f7.c0_2
import f7.h_2
import f7.i_2

class ConstrainToParentCenter(private val refA: i_2) {

    fun applyCenterConstraints(constrainAs: h_2) {
        constrainAs.H().a(refA.g())
        constrainAs.F().a(constrainAs.x().l())
        constrainAs.t().a(constrainAs.x().i())
        // Only this class passes c0_2.b() to l0; the others use a() or d().
        constrainAs.l0(c0_2.b())
        constrainAs.X(c0_2.d())
    }
}
