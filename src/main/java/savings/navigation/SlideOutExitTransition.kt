/*
 * Exit transition object, usable directly as a navigation transition lambda, that fades the
 * outgoing destination out over 700 ms with tween's default easing.
 */
package savings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object SlideOutExitTransition : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> ExitTransition {
    override fun invoke(animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(
            animationSpec = tween(700)
        )
    }
}
