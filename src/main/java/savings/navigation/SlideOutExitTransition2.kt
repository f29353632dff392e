/*
 * Object implementing the exit-transition function type, returning a fade-out that lasts 700 ms
 * with tween's default easing, so it can be handed directly to a route.
 */
package savings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object SlideOutExitTransition2 : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> ExitTransition {
    override fun invoke(animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(700)
        )
    }
}
