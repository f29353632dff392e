/*
 * Defines an enter transition for navigation destinations: the incoming screen fades in over 700
 * milliseconds, with no slide.
 */
package app.remittance.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

val ComposableSlideSpec: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = {
    fadeIn(tween(700))
}
