/*
 * Exit transition giving the same 700-millisecond fade-out as FadeOutExitTransition and
 * FadeOutExitTransitionAlt.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object FadeOutExitTransitionB: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is not read, so every navigation that uses this object gets an identical fade.
        return fadeOut(animationSpec = tween(700))
    }
}
