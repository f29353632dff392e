/*
 * Slide-in used when pushing a screen: the new content moves toward the Start edge, matching
 * ExitTransitionForward.
 */
package accountregistration

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterTransitionForward : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // In a left-to-right layout Start is the left edge, so the screen enters from the right.
        return scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Start,
            tween(500)
        )
    }
}
