/*
 * Returns null for every scope instead of an ExitTransition, so unlike the fadeOut objects beside
 * it, it supplies no exit animation of its own.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

private object ComposableNoExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? = null
}
