/*
 * Enter transition giving the same 700-millisecond fade-in as FadeInEnterTransition and
 * FadeInEnterTransitionAlt.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween

object FadeInEnterTransitionB: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is not read, so every navigation that uses this object gets an identical fade.
        return fadeIn(animationSpec = tween(700))
    }
}
