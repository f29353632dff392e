/*
 * Gives an exit transition that ignores its scope and fades the leaving screen out over 700 ms;
 * being an object of the function type, it can stand in for an exit-transition lambda.
 */
package savings.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object SavingsSlideTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(tween(700))
    }

}
