/*
 * Holds a page's two labels; the no-argument constructor builds a default instance.
 */
package app.home3

data class SavingsTypePage(
    val customerLabel: String,
    val listHeaderLabel: String,
) {
    constructor() : this("", "")
}
