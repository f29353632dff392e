/*
 * Runs an event only when at least 300 ms have passed since the last call, run or dropped, so
 * rapid calls keep suppressing it.
 */
package app.shared.util

internal class TimeBasedEventCutter : EventCutter {
    private var lastEventTime = 0L

    private val now: Long get() = System.currentTimeMillis()

    override fun cutEvent(event: () -> Unit) {
        if (now - lastEventTime >= 300)
            event()

        lastEventTime = now
    }
}
