package tooltips

/**
 * Sealed set of placement sides. Each side carries its own xOff and yOff, both defaulting to 0, so
 * a when over Anchor reads offsets per case.
 */
sealed class Anchor {
    /**
     * Place the tooltip to the top of the anchor with given offsets
     * @param xOff: Int = 0 Offsets to the anchor in x side
     * @param yOff: Int = 0 Offsets to the anchor in y side
     * [Anchor]
     */
    data class Top(
        val xOff: Int = 0,
        val yOff: Int = 0
    ) : Anchor()

    /**
     * Place the tooltip to the bottom of the anchor with given offsets
     * @param xOff: Int = 0 Offsets to the anchor in x side
     * @param yOff: Int = 0 Offsets to the anchor in y side
     * [Anchor]
     */
    data class Bottom(
        val xOff: Int = 0,
        val yOff: Int = 0
    ) : Anchor()

    /**
     * Place the tooltip to the right of the anchor with given offsets
     * @param xOff: Int = 0 Offsets to the anchor in x side
     * @param yOff: Int = 0 Offsets to the anchor in y side
     * [Anchor]
     */
    data class Right(
        val xOff: Int = 0,
        val yOff: Int = 0
    ) : Anchor()

    /**
     * Place the tooltip to the left of the anchor with given offsets
     * @param xOff: Int = 0 Offsets to the anchor in x side
     * @param yOff: Int = 0 Offsets to the anchor in y side
     * [Anchor]
     */
    data class Left(
        val xOff: Int = 0,
        val yOff: Int = 0
    ) : Anchor()
}
