package app.remittance.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.h_2
import androidx.compose.animation.j_2
import androidx.navigation.NavBackStackEntry

/**
 * tween takes its duration in milliseconds, so this transition lasts 700 ms.
 */
val ComposableSlideSpec: (AnimatedContentTransitionScope<NavBackStackEntry>) -> j_2 = {
    h_2.q(tween(700))
}
