package app.pinentry2

import f7.c0_2
import f7.h_2
import f7.i_2

class ConstrainBetweenBoth(private val refA: i_2, private val refB: i_2) {

    /**
     * Links two anchors to constrainAs.x() and one each to refA.l() and refB.n().
     */
    fun applyBothConstraints(constrainAs: h_2) {
        constrainAs.H().a(constrainAs.x().n())
        constrainAs.F().a(constrainAs.x().l())
        constrainAs.t().a(refA.l())
        constrainAs.s().a(refB.n())
        constrainAs.l0(c0_2.a())
        constrainAs.X(c0_2.d())
    }
}
