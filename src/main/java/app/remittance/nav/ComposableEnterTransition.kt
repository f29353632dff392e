/*
 * Chooses a screen's enter animation from the route it is being entered from: a 700 ms fade-in
 * after the processing route, and null in every other case.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

// Fades in only when arriving from the processing screen.
internal object ComposableEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    /**
     * The check compares route patterns exactly, so argument values in the route never change the
     * result.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? = if (p1.initialState.destination.route == RemittanceRoute.ProcessingRoute.route) androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(700)) else null
}
