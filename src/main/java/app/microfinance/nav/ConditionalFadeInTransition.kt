/*
 * Picks the enter transition from the screen being left: a 700 ms fade-in when that screen is the
 * processing route, otherwise null.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object ConditionalFadeInTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Only apply the transition when the route is ProcessingRoute
        return if (scope.initialState.destination.route == MicrofinanceRoute.ProcessingRoute.instance.route) {
            fadeIn(animationSpec = tween(700))
        } else {
            null // no transition
        }
    }
}
