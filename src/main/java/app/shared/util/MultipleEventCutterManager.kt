/*
 * Supplies event cutters: a factory for the time-based one, and a composable whose cutter runs
 * only the last event of a burst, after 300 ms without another event.
 */
package app.shared.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

fun EventCutter.Companion.createEventCutter(): EventCutter {
    return TimeBasedEventCutter()
}

@OptIn(FlowPreview::class)
@Composable
fun <T> multipleEventsCutter(content: @Composable (eventCutter: EventCutter) -> T): T {
    // Replay is 0, so events cut before the collector starts are dropped.
    val events = remember { MutableSharedFlow<() -> Unit>(0, 1, BufferOverflow.DROP_LATEST) }

    val result = content(object : EventCutter {
        override fun cutEvent(event: () -> Unit) {
            events.tryEmit(event)
        }
    })

    LaunchedEffect(true) {
        // Debounce drops each event that a newer one follows within 300 ms.
        events.debounce(300L).collect { it.invoke() }
    }

    return result
}
