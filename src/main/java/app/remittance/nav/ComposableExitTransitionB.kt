/*
 * Produces a fadeOut over a 700 millisecond tween for any scope; the scope is never read, so every
 * pair of destinations gets the same exit.
 */
package app.remittance.nav

import androidx.compose.animation.fadeOut
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

private object ComposableExitTransitionB : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? =
        fadeOut(tween(700))
}
