/*
 * Nests the rating click input, the dismiss output and a field-less placeholder object inside one
 * namespace class.
 */
package app.di3

class RatingEvents {
    sealed class RatingClickEvent {
        data class OnRatingClick(
            val transactionId: String,
            val rating: Int,
        ) : RatingClickEvent()
    }

    sealed class RatingEvent {
        sealed class ClosedRatingEvent : RatingEvent() {
            data object DismissedRatingEvent : ClosedRatingEvent()
        }
    }

    data object NoneRatingEvent
}
