/*
 * Gives the navigation host its exit animation for back navigation, as a function object that fits
 * a transition lambda parameter.
 */
package paybill.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object PayBillPopExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The screen being left slides out towards the right over 500 ms.
        return scope.slideOutOfContainer(
            animationSpec = tween(500),
            towards = AnimatedContentTransitionScope.SlideDirection.Right
        )
    }


}
