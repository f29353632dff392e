package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import gc.t_2
import k2.m_2

object EnterTransitionV1: (AnimatedContentTransitionScope<t_2>) -> EnterTransition {
    /**
     * The scope is ignored, so every route change gets this same fade in.
     */
    override fun invoke(initial: AnimatedContentTransitionScope<t_2>): EnterTransition {
        return fadeIn(animationSpec = m_2.r(700, 0, null, 6, null))
    }

}
