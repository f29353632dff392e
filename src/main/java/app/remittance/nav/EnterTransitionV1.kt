/*
 * Returns a fade-in over a 700 millisecond tween as a navigation enter transition; the scope
 * passed in is never read, so every use fades identically.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object EnterTransitionV1: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(initial: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(animationSpec = tween(700))
    }

}
