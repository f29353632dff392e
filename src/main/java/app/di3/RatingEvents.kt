/*
 * Nests the rating contracts under RatingEvents: a dismissal UiEffect, a click UiEvent carrying
 * trxId and rating, and a data-free UiState object.
 */
package app.di3

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class RatingEvents {
    sealed class RatingEvent : UiEffect {
        sealed class ClosedRatingEvent : RatingEvent() {
            object DismissedRatingEvent : ClosedRatingEvent()
        }
    }

    sealed class RatingClickEvent : UiEvent {
        data class OnRatingClick(val trxId: String, val rating: Int) : RatingClickEvent()
    }

    object NoneRatingEvent : UiState
}
