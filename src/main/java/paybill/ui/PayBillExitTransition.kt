/*
 * Gives the navigation host its forward exit animation as a function object, usable wherever a
 * transition lambda is expected.
 */
package paybill.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object PayBillExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The old screen slides out towards the left over 500 ms, in step with the enter slide.
        return scope.slideOutOfContainer(
            animationSpec = tween(500),
            towards = AnimatedContentTransitionScope.SlideDirection.Left
        )
    }

}
