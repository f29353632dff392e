package tooltips

/**
 * Sealed, so a when over Shape must cover the outline kinds and the Stroke and Fill paint styles
 * together.
 */
sealed class Shape {
    /**
     * A circular shape, [radius] sets the size of the circle
     */
    data class Circle(val radius: Float): Shape()

    /**
     * A full corner round shaped rectangle, [radiusX] and [radiusY] set the
     * corner radii
     */
    data class RoundRectangle(val radiusX: Float, val radiusY: Float): Shape()

    /**
     * A dot shaped tooltip.
     */
    object Dot : Shape()

    /**
     * Stroke the tooltip.
     * [Shape]
     */
    object Stroke : Shape()

    /**
     * Fill the tooltip with the color.
     * [Shape]
     */
    object Fill : Shape()
}
