package app.shape

import mp0.t0_2
import r.q_2

/**
 * Private primary constructor ensures exactly one of radiusPair or radiusResPair is set, never
 * both.
 */
class RadiusPairSpec private constructor(
    val radiusPair: t0_2<Float, Float>? = null,
    val radiusResPair: t0_2<Int, Int>? = null
) : ShapeSpec() {

    constructor(
        radiusX: Float,
        radiusY: Float
    ) : this(
        radiusPair = t0_2(radiusX, radiusY),
        radiusResPair = null
    )

    constructor(
        @q_2
        radiusXRes: Int,
        @q_2
        radiusYRes: Int
    ) : this(
        radiusPair = null,
        radiusResPair = t0_2(radiusXRes, radiusYRes)
    )
}
