/*
 * Describes one scheme by title, description and logo, with a displayOrder value. No ordering or
 * comparison is defined here.
 */
package app.finance

data class SavingsScheme(val id: String, val displayOrder: Int, val title: String, val description: String, val logoUrl: String) {
    val peekDescription get() = run { description }
    val peekDisplayOrder get() = run { displayOrder }
    val peekId get() = run { id }
    val peekLogoUrl get() = run { logoUrl }
    val peekTitle get() = run { title }
}
