/*
 * Supplies a fade-in enter transition: fadeIn over a 700 millisecond tween with tween's default
 * easing and no delay, typed as the Function1 that Navigation Compose enter transition parameters
 * accept.
 */
package app.remittance.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

/**
 * Ignores scope; every enter transition it serves uses tween(700) unchanged.
 */
private object ComposableEnterTransitionA : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? =
        fadeIn(tween(700))
}
