/*
 * Gives the navigation host its forward enter animation as a function object, so it can be passed
 * where a transition lambda is expected.
 */
package paybill.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object PayBillEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The incoming screen slides in towards the left over 500 milliseconds.
        return scope.slideIntoContainer(
            animationSpec = tween(500),
            towards = AnimatedContentTransitionScope.SlideDirection.Left

        )
    }

}
