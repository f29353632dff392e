/*
 * Default values for fling snapping: a snap-index function that returns the target index
 * unchanged, an unlimited distance cap, and a spring with stiffness 400.
 */
package snapper

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

@SnapperExperimental
public object SnapperDefaults {
    @Deprecated("The maximumFlingDistance parameter has been deprecated.")
    public val maxDistance: (layoutInfo: SnapperLayoutInfo) -> Float = { Float.MAX_VALUE }

    public val snapIndex: (
        layoutInfo: SnapperLayoutInfo,
        startIndex: Int,
        targetIndex: Int
    ) -> Int = { _, _, targetIndex -> targetIndex }

    public val flingSpringSpec: SpringSpec<Float> = spring(stiffness = 400f)
}
