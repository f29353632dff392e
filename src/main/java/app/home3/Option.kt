/*
 * Pairs an integer id and its name and value with a list of parent ids.
 */
package app.home3

data class Option(
    val parentIds: List<Int>,
    val id: Int,
    val name: String,
    val value: String,
)
