/*
 * Composable factories that build a remembered SnapperLayoutState from a LazyListState and turn it
 * into a SnapperFlingBehavior. rememberSnapperLayoutState converts the maxDistance Dp to pixels
 * with the current density and pushes it into the state. The fling factories obtain their state
 * through it and pass it, with the decay and spring specs, to a non-composable builder. The plain
 * variant routes through the snap-index variant, while the deprecated variant passes a
 * maximumFlingDistance function instead.
 */
package snapper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@SnapperExperimental
public fun rememberSnapperLayoutState(
    lazyListState: LazyListState,
    snapOffsetForItem: (
        layoutInfo: SnapperLayoutInfo,
        item: SnapperLayoutItemInfo
    ) -> Int = SnapperOffsets.snapOffsetForItem,
    maxDistance: Dp = 0.dp
): SnapperLayoutState {
    // The state is keyed on the list state and the offset function, so changing either creates a
    // new layout state; maxDistance is not a key, so changing it keeps the same instance.
    val state = remember(lazyListState, snapOffsetForItem) {
        SnapperLayoutState(lazyListState, snapOffsetForItem)
    }
    // Dp converts to pixels at the current density, e.g. 16.dp at density 2.5 gives 40f, and the
    // default 0.dp gives 0f.
    val maxDistancePx = with(LocalDensity.current) { maxDistance.toPx() }
    // Runs on every recomposition, so a changed maxDistance reaches the remembered state without
    // recreating it.
    state.setMaxDistance(maxDistancePx)
    return state
}

/**
 * Same as the snap-index variant with SnapperDefaults.snapIndex filled in, so callers need not
 * supply a snap index function.
 */
@Composable
@SnapperExperimental
public fun rememberSnapperFlingBehavior(
    lazyListState: LazyListState,
    snapOffsetForItem: (
        layoutInfo: SnapperLayoutInfo,
        item: SnapperLayoutItemInfo
    ) -> Int = SnapperOffsets.snapOffsetForItem,
    maxDistance: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperDefaults.flingSpringSpec
): SnapperFlingBehavior =
    rememberSnapperFlingBehaviorWithSnapIndex(
        lazyListState = lazyListState,
        snapOffsetForItem = snapOffsetForItem,
        maxDistance = maxDistance,
        decayAnimationSpec = decayAnimationSpec,
        springAnimationSpec = springAnimationSpec,
        snapIndex = SnapperDefaults.snapIndex
    )

/**
 * maximumFlingDistance is superseded by snapIndex; this variant still builds a behavior from it,
 * defaulting to SnapperDefaults.maxDistance.
 */
@Deprecated(
    message = "The maximumFlingDistance parameter has been replaced with snapIndex"
)
@Composable
@SnapperExperimental
public fun rememberSnapperFlingBehaviorWithMaxDistance(
    lazyListState: LazyListState,
    snapOffsetForItem: (
        layoutInfo: SnapperLayoutInfo,
        item: SnapperLayoutItemInfo
    ) -> Int = SnapperOffsets.snapOffsetForItem,
    maxDistance: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperDefaults.flingSpringSpec,
    maximumFlingDistance: (SnapperLayoutInfo) -> Float = SnapperDefaults.maxDistance
): SnapperFlingBehavior {
    val snapperLayoutState = rememberSnapperLayoutState(
        lazyListState = lazyListState,
        snapOffsetForItem = snapOffsetForItem,
        maxDistance = maxDistance
    )
    // Passes the remembered state together with the fling distance limit function, rather than a
    // snap index, to the max-distance builder.
    return snapperFlingBehaviorWithMaxDistance(
        layoutState = snapperLayoutState,
        decayAnimationSpec = decayAnimationSpec,
        springAnimationSpec = springAnimationSpec,
        maximumFlingDistance = maximumFlingDistance
    )
}

/**
 * snapIndex has no default here; it receives the layout info plus start and target indexes and
 * returns an Int index.
 */
@Composable
@SnapperExperimental
public fun rememberSnapperFlingBehaviorWithSnapIndex(
    lazyListState: LazyListState,
    snapOffsetForItem: (
        layoutInfo: SnapperLayoutInfo,
        item: SnapperLayoutItemInfo
    ) -> Int = SnapperOffsets.snapOffsetForItem,
    maxDistance: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = SnapperDefaults.flingSpringSpec,
    snapIndex: (
        layoutInfo: SnapperLayoutInfo,
        startIndex: Int,
        targetIndex: Int
    ) -> Int
): SnapperFlingBehavior =
    snapperFlingBehaviorWithSnapIndex(
        layoutState = rememberSnapperLayoutState(
            lazyListState = lazyListState,
            snapOffsetForItem = snapOffsetForItem,
            maxDistance = maxDistance
        ),
        decayAnimationSpec = decayAnimationSpec,
        springAnimationSpec = springAnimationSpec,
        snapIndex = snapIndex
    )
