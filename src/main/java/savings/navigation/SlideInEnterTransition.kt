/*
 * Enter transition object, usable directly wherever a navigation transition lambda is expected,
 * that fades the incoming destination in over 700 ms with tween's default easing.
 */
package savings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object SlideInEnterTransition : (
    AnimatedContentTransitionScope<NavBackStackEntry>
) -> EnterTransition {
    override fun invoke(animatedScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(
            animationSpec = tween(700)
        )
    }
}
