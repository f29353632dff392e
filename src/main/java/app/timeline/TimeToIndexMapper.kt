/*
 * Turns each time event into an index looked up in the shared track state and passes that index to
 * the callback.
 */
package app.timeline

import d5.TimeEvent
import d6.ValueTrack
import i4.MutableState

internal class TimeToIndexMapper(
    private val onIndex: (Int) -> Unit,
    private val state: MutableState<ValueTrack?>,
) : (TimeEvent) -> Unit {
    override fun invoke(time: TimeEvent) {
        emitIndexAt(time.time())
    }

    fun emitIndexAt(time: Long) {
        val index = TradeState.findIndex(state, time)
        // If the lookup returns no index for this time, nothing is passed on.
        index?.let(onIndex)
    }
}
