/*
 * Supplies a navigation enter transition as a function object over the back-stack entry's
 * animation scope. The scope is never read, so every destination that uses this object gets the
 * same fade no matter which entries are animating. Each call builds a new transition value.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object EnterSlideTransitionSpec : (@JvmSuppressWildcards AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> @JvmSuppressWildcards EnterTransition? {
    // Fades the destination in over 700 ms
    override fun invoke(transitionScope: @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>): @JvmSuppressWildcards EnterTransition? {
        return fadeIn(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
