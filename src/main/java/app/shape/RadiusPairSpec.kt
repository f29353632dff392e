/*
 * A ShapeSpec carrying two radii, given either as floats or as two dimension resource ids. The
 * constructor taking both pairs is private, and each public one sets one pair and leaves the other
 * null.
 */
package app.shape


import androidx.annotation.DimenRes

class RadiusPairSpec private constructor(
    val radiusPair: Pair<Float, Float>? = null,
    val radiusResPair: Pair<Int, Int>? = null
) : ShapeSpec() {

    constructor(
        radiusX: Float,
        radiusY: Float
    ) : this(
        radiusPair = Pair(radiusX, radiusY),
        radiusResPair = null
    )

    constructor(
        @DimenRes
        radiusXRes: Int,
        @DimenRes
        radiusYRes: Int
    ) : this(
        radiusPair = null,
        radiusResPair = Pair(radiusXRes, radiusYRes)
    )
}
