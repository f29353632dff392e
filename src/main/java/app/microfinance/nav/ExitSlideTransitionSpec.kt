/*
 * Supplies a navigation exit transition as a function object over the back-stack entry's animation
 * scope. The scope is ignored, so the outgoing destination fades identically whatever it navigates
 * to. It is the counterpart of the enter fade, with a matching 700 ms duration.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object ExitSlideTransitionSpec :
    (@JvmSuppressWildcards AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> @JvmSuppressWildcards ExitTransition? {
    // Fades the destination out over 700 ms
    override fun invoke(transitionScope: @JvmSuppressWildcards AnimatedContentTransitionScope<NavBackStackEntry>): @JvmSuppressWildcards ExitTransition? {
        return fadeOut(
            animationSpec = tween(
                durationMillis = 700
            )
        )
    }
}
