/*
 * Builds the exit animation for the processing destination as an object, so the graph can pass it
 * as exitTransition. Each call returns a new 700 ms fade-out, matching the timing of the inline
 * fades.
 */
package app.microfinance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object SubmissionExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(animationSpec = tween(durationMillis = 700))
    }
}
