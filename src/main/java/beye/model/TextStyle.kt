/*
 * Font size, integer weight and color string, all private, with generated equals and hashCode.
 */
package beye.model

data class TextStyle(
    private val fontSize: Double,
    private val fontWeight: Int,
    private val color: String
)
