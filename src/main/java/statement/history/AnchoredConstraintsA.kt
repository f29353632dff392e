package statement.history

import f7.c0_2
import f7.h_2
import f7.i_2

internal class AnchoredConstraintsA(
    private val reference: i_2
) : (h_2) -> Unit {

    override fun invoke(constrainAs: h_2) {
        // Anchor to the parent and to the given reference
        constrainAs.F().a(constrainAs.x().l())
        constrainAs.t().a(constrainAs.x().i())
        // This link goes to the reference, not the parent as in TransactionRowConstraints.
        constrainAs.H().a(reference.g())
        constrainAs.X(c0_2.d())
    }
}
