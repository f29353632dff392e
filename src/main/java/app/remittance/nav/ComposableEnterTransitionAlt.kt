/*
 * Always gives a 700 ms fade-in, whatever entry the transition starts from or goes to.
 */
package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object ComposableEnterTransitionAlt : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    /**
     * Narrowing the return type to non-null shows that null is never produced here.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = androidx.compose.animation.fadeIn(androidx.compose.animation.core.tween(700))
}
