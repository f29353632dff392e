/*
 * Object implementing the enter-transition function type, returning a fade-in that runs 700 ms
 * with tween's default easing, so it can be passed directly to a route.
 */
package savings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object SlideInEnterTransition2 : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> EnterTransition {
    override fun invoke(animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(
            animationSpec = tween(700)
        )
    }
}
