package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import gc.t_2
import k2.m_2

object ExitTransitionW1: (AnimatedContentTransitionScope<t_2>) -> ExitTransition {
    /**
     * The spec arguments match the enter fades, so exit and enter stay in step.
     */
    override fun invoke(initial: AnimatedContentTransitionScope<t_2>): ExitTransition {
        return fadeOut(animationSpec = m_2.r(700, 0, null, 6, null))
    }

}
