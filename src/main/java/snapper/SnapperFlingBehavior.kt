/*
 * Composable factories build a SnapperFlingBehavior and keep it across recompositions with
 * remember. The overload without a snapIndex parameter forwards to the snapIndex overload with the
 * default index function. The deprecated overload builds the behavior from a distance-cap function
 * instead. Both remember calls key on every argument, so a change in any argument creates a new
 * behavior.
 */
package snapper

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * SnapperDefaults.snapIndex keeps the fling target as computed, because it returns targetIndex
 * untouched.
 */
@Composable
@SnapperExperimental
public fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float>? = rememberSplineBasedDecay(),
    springAnimationSpec: SpringSpec<Float>? = SnapperDefaults.flingSpringSpec,
): SnapperFlingBehavior = rememberSnapperFlingBehavior(
    layoutInfo = layoutInfo,
    decayAnimationSpec = decayAnimationSpec,
    springAnimationSpec = springAnimationSpec,
    snapIndex = SnapperDefaults.snapIndex
)

/**
 * maximumFlingDistance has been replaced with snapIndex.
 */
@Composable
@Deprecated(message = "The maximumFlingDistance parameter has been replaced with snapIndex")
@SnapperExperimental
public fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float>? = rememberSplineBasedDecay(),
    springAnimationSpec: SpringSpec<Float>? = SnapperDefaults.flingSpringSpec,
    maximumFlingDistance: ((SnapperLayoutInfo) -> Float)? = SnapperDefaults.maxDistance
): SnapperFlingBehavior{
    // If a function argument is not equal to its previous value, remember discards the old
    // behavior and builds a new one.
    return remember(layoutInfo, decayAnimationSpec, springAnimationSpec, maximumFlingDistance) {
        SnapperFlingBehavior(layoutInfo, decayAnimationSpec, springAnimationSpec, maximumFlingDistance)
    }
}

@Composable
@SnapperExperimental
public fun rememberSnapperFlingBehavior(
    layoutInfo: SnapperLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float>? = rememberSplineBasedDecay(),
    springAnimationSpec: SpringSpec<Float>? = SnapperDefaults.flingSpringSpec,
    snapIndex: (
        layoutInfo: SnapperLayoutInfo,
        startIndex: Int,
        targetIndex: Int
    ) -> Int
): SnapperFlingBehavior {
    // Keying works as above, with snapIndex taking the place of the distance cap.
    return remember(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex) {
        SnapperFlingBehavior(
            layoutInfo = layoutInfo,
            decayAnimationSpec = decayAnimationSpec,
            springAnimationSpec = springAnimationSpec,
            snapIndex = snapIndex
        )
    }
}
