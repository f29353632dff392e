/*
 * Stores value results; each implementation's add decides what stays in items.
 */
package app.channel

import app.channel.ChannelBroadcast.ChannelRequest.ChannelResult.ValueResult

internal interface ItemBuffer<T> {
    fun add(item: ValueResult<T>)

    val items: Collection<ValueResult<T>>

    fun isEmpty(): Boolean = items.isEmpty()
}
