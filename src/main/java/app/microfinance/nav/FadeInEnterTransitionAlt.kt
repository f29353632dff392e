package app.microfinance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.h_2
import androidx.compose.animation.j_2
import gc.t_2
import k2.m_2

object FadeInEnterTransitionAlt : (e_2<t_2>) -> j_2 {
    override fun invoke(scope: e_2<t_2>): j_2 {
        // Identical to FadeInEnterTransition; the 700 spec is repeated, not shared.
        return h_2.q(animationSpec = m_2.r(700))
    }
}
