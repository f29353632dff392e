package app.channel

import app.channel.ChannelBroadcast.ChannelRequest.ChannelResult.ValueResult

/**
 * Zero or a negative limit selects the unbounded buffer.
 */
private fun <T> createBuffer(limit: Int): ItemBuffer<T> {
    return if (limit > 0) BoundedItemBuffer(limit) else UnboundedItemBuffer()
}

/**
 * Element type becomes Any, and the result is star-projected.
 */
internal fun create(limit: Int): ItemBuffer<*> {
    return createBuffer<Any>(limit)
}

/**
 * Marks this value as delivered; returns false if it was already completed.
 */
fun <T> ValueResult<T>.tryDeliver(): Boolean {
    return delivered.complete(Unit)
}
