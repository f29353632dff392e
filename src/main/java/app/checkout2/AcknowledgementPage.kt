/*
 * Holds the title, body and two button labels of an acknowledgement prompt.
 */
package app.checkout2

data class AcknowledgementPage(
    val title: String,
    val body: String,
    val posBtnText: String,
    val negBtnText: String
)
