package app.model

/** Represents a feedback state, either empty, a rating, or an acknowledgment. */
sealed class Feedback {
    /**
     * Single shared instance with no fields, so it carries no trxId.
     */
    object Empty : Feedback()

    data class Rating(
        val title: String,
        val body: String,
        val trxId: String,
    ) : Feedback()

    /**
     * Same fields as Rating, plus a notice.
     */
    data class Acknowledgement(
        val title: String,
        val body: String,
        val notice: String,
        val trxId: String,
    ) : Feedback()
}
