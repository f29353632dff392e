/*
 * Returns a fade-out with a 700 millisecond tween as a navigation exit transition; the scope
 * parameter is unused, so the outgoing screen always fades the same way.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object ExitTransitionX0: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(initial: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(animationSpec = tween(700))
    }

}
