/*
 * One radius as a float or a dimension resource id; the public constructors leave exactly one
 * field non-null.
 */
package app.shape

import androidx.annotation.DimenRes

class RadiusSpec private constructor(
    val radius: Float? = null,
    val radiusRes: Int? = null
) : ShapeSpec() {

    constructor(radius: Float) : this(radius, null)
    constructor(@DimenRes radiusRes: Int) : this(null, radiusRes)
}
