/*
 * Gives the navigation host its enter animation for back navigation, as a function object that
 * fits a transition lambda parameter.
 */
package paybill.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object PayBillPopEnterTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Slides towards the right over 500 ms, the reverse of the forward slide.
        return scope.slideIntoContainer(
            animationSpec = tween(500),
            towards = AnimatedContentTransitionScope.SlideDirection.Right
        )
    }

}
