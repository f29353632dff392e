/*
 * Fades the entering destination from alpha 0 to fully opaque over a 700 ms tween, whatever scope
 * is passed, matching EnterFadeTransition.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

private object FadeInEnterTransition2 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(700), initialAlpha = 0f)
}
