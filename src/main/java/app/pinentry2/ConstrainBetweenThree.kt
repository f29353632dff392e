package app.pinentry2

import f7.c0_2
import f7.h_2
import f7.i_2

class ConstrainBetweenThree(private val refA: i_2, private val refB: i_2, private val refC: i_2) {

    /**
     * F(), H() and t() each take a different ref; s() is not called.
     */
    fun applyThreeConstraints(constrainAs: h_2) {
        constrainAs.F().a(refA.l())
        constrainAs.H().a(refB.g())
        constrainAs.t().a(refC.l())
        constrainAs.l0(c0_2.a())
        constrainAs.X(c0_2.d())
    }
}
