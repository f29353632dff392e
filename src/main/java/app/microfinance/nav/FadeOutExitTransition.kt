/*
 * Exit transition for navigation destinations: the outgoing screen fades out over 700
 * milliseconds, no matter which entries are involved.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeOut
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object FadeOutExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // tween(700) uses its default easing, and the scope is never read, so every call returns
        // the same fade.
        return fadeOut(animationSpec = tween(700))
    }
}
