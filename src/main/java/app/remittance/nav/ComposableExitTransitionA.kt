package app.remittance.nav

import androidx.compose.animation.fadeOut
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

/**
 * Ignores scope, so every exit it serves uses the same tween(700) spec.
 */
private object ComposableExitTransitionA : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        fadeOut(tween(700))
}
