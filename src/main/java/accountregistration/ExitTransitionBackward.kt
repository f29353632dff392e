/*
 * Slide-out used when popping a screen: the leaving content moves toward the End edge while
 * EnterTransitionBackward brings the previous one in.
 */
package accountregistration

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ExitTransitionBackward : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Uses the same 500 ms tween as the enter side, so both screens stay aligned throughout
        // the slide.
        return scope.slideOutOfContainer(
            AnimatedContentTransitionScope.SlideDirection.End,
            tween(500)
        )
    }
}
