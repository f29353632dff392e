/*
 * Abstract description of a snapping layout, passed to SnapperFlingBehavior. It exposes the
 * current snap item, the visible items, the viewport bounds and whether the layout can scroll each
 * way. It also declares two calculations: the offset needed to snap to an index, and the index a
 * fling reaches.
 */
package snapper

import androidx.compose.animation.core.DecayAnimationSpec

/**
 * Contains useful information about the current Snapper layout.
 */
@SnapperExperimental
public abstract class SnapperLayoutInfo {
    public abstract val snapItem: SnapperLayoutItemInfo?
    public abstract val visibleItemsCount: Int
    public abstract val visibleItems: Sequence<SnapperLayoutItemInfo>
    public abstract val viewportStartOffset: Int
    public abstract val viewportEndOffset: Int
    public abstract val canScrollForward: Boolean
    public abstract val canScrollBackward: Boolean

    public abstract fun calculateSnapOffset(
        index: Int
    ): Int

    public abstract fun calculateFlingTarget(
        velocity: Float,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        maximumFlingDistance: Float
    ): Int
}
