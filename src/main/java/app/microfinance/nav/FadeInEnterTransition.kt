/*
 * Enter transition for navigation destinations: the incoming screen fades in over 700
 * milliseconds, no matter which entries are involved.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object FadeInEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // tween(700) uses its default easing, and the scope argument is never read, so every call
        // returns the same fade.
        return fadeIn(animationSpec = tween(700))
    }
}
