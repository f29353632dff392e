package app.shared.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import au0.i_2
import du0.k0_2
import du0.k_2

fun EventCutter.Companion.createEventCutter(): EventCutter {
    return TimeBasedEventCutter()
}

@Composable
fun <T> multipleEventsCutter(content: @Composable (eventCutter: EventCutter) -> T): T {
    // Remembered, so every cutter handed to content feeds the one instance the effect reads.
    val events = remember { k0_2.a<() -> Unit>(0, 1, i_2.DROP_LATEST) }

    val result = content(object : EventCutter {
        override fun cutEvent(event: () -> Unit) {
            events.c(event)
        }
    })

    // The constant key means this starts once on entering composition, not on recomposition.
    LaunchedEffect(true) {
        k_2.a0(events, 300L).b { it.invoke() }
    }

    return result
}
