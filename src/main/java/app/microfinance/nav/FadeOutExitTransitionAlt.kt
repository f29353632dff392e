package app.microfinance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.h_2
import androidx.compose.animation.l_2
import gc.t_2
import k2.m_2

object FadeOutExitTransitionAlt : (e_2<t_2>) -> l_2 {
    override fun invoke(scope: e_2<t_2>): l_2 {
        // Same as FadeOutExitTransition; each must be changed separately to keep them alike.
        return h_2.s(animationSpec = m_2.r(700))
    }
}
