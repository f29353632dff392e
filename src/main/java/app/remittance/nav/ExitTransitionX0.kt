package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import gc.t_2
import k2.m_2

object ExitTransitionX0: (AnimatedContentTransitionScope<t_2>) -> ExitTransition {
    /**
     * The scope is ignored, so every route change gets this same fade out.
     */
    override fun invoke(initial: AnimatedContentTransitionScope<t_2>): ExitTransition {
        return fadeOut(animationSpec = m_2.r(700, 0, null, 6, null))
    }

}
