/*
 * Contract for passing an event through a filter that may drop it.
 */
package app.shared.util

interface EventCutter {
    fun cutEvent(event: () -> Unit)

    companion object
}
