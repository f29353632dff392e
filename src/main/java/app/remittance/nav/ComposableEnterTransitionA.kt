package app.remittance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.h_2
import androidx.compose.animation.j_2
import gc.t_2
import k2.m_2

/**
 * Ignores scope; every enter transition it serves uses m_2.r(700) unchanged.
 */
private object ComposableEnterTransitionA : Function1<e_2<t_2>, j_2?> {
    override operator fun invoke(scope: e_2<t_2>): j_2? =
        h_2.q(m_2.r(700))
}
