/*
 * Holds one rating choice: its drawable, label text and numeric score.
 */
package app.di3

data class Rating(
    val icon: Int,
    val title: String,
    val value: Int,
)
