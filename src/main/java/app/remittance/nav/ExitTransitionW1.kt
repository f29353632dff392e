/*
 * Navigation exit transition that ignores its scope argument and always returns a fade-out over a
 * 700 millisecond tween, whatever destination is being left.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object ExitTransitionW1: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(initial: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(animationSpec = tween(700))
    }

}
