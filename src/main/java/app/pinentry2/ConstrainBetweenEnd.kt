package app.pinentry2

import f7.c0_2
import f7.h_2
import f7.i_2

class ConstrainBetweenEnd(private val refA: i_2, private val refB: i_2) {

    fun applyEndBetweenConstraints(constrainAs: h_2) {
        constrainAs.H().a(refA.g())
        constrainAs.t().a(constrainAs.x().i())
        // F() takes refB.i(), not an l() anchor as in the other classes.
        constrainAs.F().a(refB.i())
        constrainAs.l0(c0_2.a())
        constrainAs.X(c0_2.d())
    }
}
