/*
 * Exit transition that fades the outgoing screen out over 700 milliseconds, the same result
 * FadeOutExitTransition returns.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object FadeOutExitTransitionAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is ignored, so the fade does not depend on the source or target entry.
        return fadeOut(animationSpec = tween(700))
    }
}
