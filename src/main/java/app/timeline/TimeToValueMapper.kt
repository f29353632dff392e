/*
 * Turns each time event into the current track's value at that time and passes that value to the
 * callback.
 */
package app.timeline

import d5.TimeEvent
import d6.ValueTrack
import i4.MutableState

internal class TimeToValueMapper(
    private val state: MutableState<ValueTrack?>,
    private val onValue: (Int) -> Unit,
) : (TimeEvent) -> Unit {
    override fun invoke(time: TimeEvent) {
        emitValueAt(time.time())
    }

    fun emitValueAt(time: Long) {
        // While the state holds no track, the time is dropped and the callback is not called.
        val track = state.value ?: return
        onValue(track.valueAt(time))
    }
}
