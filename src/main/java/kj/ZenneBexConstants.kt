/*
 * Named values for the B2B transfer flow: delays in milliseconds, route and flow names, an event
 * name and screen names.
 */
package kj

object ZenneBexConstants {
    // Timing constants
    const val SHORT_DELAY_MILLIS = 500
    const val LONG_DELAY_MILLIS = 700

    // Navigation constants
    const val ROUTE_BASE = "b2b-transfer"
    const val FLOW_NAME = "B2B_TRANSFER"

    // Events
    const val CALL_PRE_INIT_EVENT = "CALL_PRE_INIT"

    // Screen names
    const val ACKNOWLEDGEMENT_SCREEN_NAME = "AcknowledgementScreen"
    const val RATING_SCREEN_NAME = "RatingScreen"

    const val RATING_ROUTE = "rating"
}
