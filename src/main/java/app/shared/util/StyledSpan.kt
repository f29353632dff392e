/*
 * Holds one parsed annotation: raw style string, inner text, clickable flag and end-exclusive
 * character range.
 */
package app.shared.util

data class StyledSpan(
    val style: String,
    val text: String,
    val clickable: Boolean,
    val spanStart: Int,
    val spanEnd: Int,
) {
    override fun toString(): String =
        "Span(style=$style, text=$text, clickable=$clickable, spanStart=$spanStart, spanEnd=$spanEnd)"
}
