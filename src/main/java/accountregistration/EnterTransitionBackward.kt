/*
 * Slide-in used when returning to a screen: the entering content moves toward the End edge,
 * matching ExitTransitionBackward.
 */
package accountregistration

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterTransitionBackward : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // tween(500) gives a 500 ms animation, the same duration as the other three transitions.
        return scope.slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500)
        )
    }
}
