/*
 * Navigation enter transition that ignores its scope argument and always returns a 700 millisecond
 * tweened fade-in, the same result for any destination it is attached to.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object EnterTransitionW0: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(initial: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(animationSpec = tween(700))
    }

}
