package app.pinentry2

import f7.c0_2
import f7.h_2
import f7.i_2

class ConstrainBetweenStart(private val refA: i_2, private val refB: i_2) {

    /**
     * refA and refB feed H() and F(); t() follows constrainAs.x().
     */
    fun applyStartConstraints(constrainAs: h_2) {
        constrainAs.H().a(refA.n())
        constrainAs.F().a(refB.l())
        constrainAs.t().a(constrainAs.x().i())
        constrainAs.l0(c0_2.a())
        constrainAs.X(c0_2.d())
    }
}
