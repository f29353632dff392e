/*
 * Slide-out used when pushing a screen: the old content moves toward the Start edge while the new
 * one enters.
 */
package accountregistration

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ExitTransitionForward : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // In a left-to-right layout it leaves to the left, opposite to the new screen's entry.
        return scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(500)
        )
    }
}
