/*
 * Holds the title, body and notice text of one acknowledgement.
 */
package app.b2b.ack

data class B2bAcknowledgement(
    val title: String,
    val body: String,
    val notice: String
)
