package app.remittance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.h_2
import androidx.compose.animation.l_2
import gc.t_2
import k2.m_2

/**
 * Same body as ComposableExitTransitionA; scope is never read.
 */
private object ComposableExitTransitionB : Function1<e_2<t_2>, l_2?> {
    override operator fun invoke(scope: e_2<t_2>): l_2? =
        h_2.s(m_2.r(700))
}
