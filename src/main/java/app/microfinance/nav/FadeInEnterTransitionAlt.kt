/*
 * Enter transition that fades the incoming screen in over 700 milliseconds, the same result
 * FadeInEnterTransition returns.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object FadeInEnterTransitionAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored, so the fade does not depend on the source or target entry.
        return fadeIn(animationSpec = tween(700))
    }
}
