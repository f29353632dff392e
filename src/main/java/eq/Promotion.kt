/*
 * Holds a promotion's title and body, with optional image and action.
 */
package eq

data class Promotion(
    val title: String,
    val body: String,
    val image: String?,
    val actionType: String?,
    val actionLink: String?
) {
}
