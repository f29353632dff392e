/*
 * Always supplies a 700 ms fade-out as the exit transition, ignoring both entries.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object ComposableFadeTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    /**
     * tween(700) keeps its default easing and adds no delay.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? = androidx.compose.animation.fadeOut(androidx.compose.animation.core.tween(700))
}
