package statement.history

import f7.c0_2
import f7.h_2

internal object TransactionRowConstraints : (h_2) -> Unit {

    override fun invoke(constrainAs: h_2) {
        // Anchor the row to its parent and set both dimensions
        constrainAs.F().a(constrainAs.x().l())
        constrainAs.t().a(constrainAs.x().i())
        constrainAs.H().a(constrainAs.x().n())
        constrainAs.X(c0_2.d())
        // Unlike the anchored variants, this also sets a second dimension.
        constrainAs.l0(c0_2.a())
    }
}
