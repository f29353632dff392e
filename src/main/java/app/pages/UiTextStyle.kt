/*
 * Groups a numeric font size with weight and color kept as unparsed strings.
 */
package app.pages

data class UiTextStyle(
    val fontSize: Long,
    val fontWeight: String,
    val hexColor: String
)
