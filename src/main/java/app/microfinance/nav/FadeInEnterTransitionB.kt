package app.microfinance.nav

import androidx.compose.animation.e_2
import androidx.compose.animation.h_2
import androidx.compose.animation.j_2
import gc.t_2
import k2.m_2

object FadeInEnterTransitionB: (e_2<t_2>) -> j_2 {
    override fun invoke(scope: e_2<t_2>): j_2 {
        // Third identical fade-in; keep its 700 spec in step with the others.
        return h_2.q(animationSpec = m_2.r(700))
    }
}
