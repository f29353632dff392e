/*
 * Forwards every value a flow emits into a send channel, suspending whenever send suspends.
 */
package app.flow.bridge

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class SendingCollector<T> (
    private val channel: SendChannel<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        channel.send(value);
    }
}
