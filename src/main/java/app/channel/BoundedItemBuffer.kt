package app.channel

import app.channel.ChannelBroadcast.ChannelRequest.ChannelResult.ValueResult

/**
 * Capacity must be positive: at zero, removeFirst would run on an empty deque and throw.
 */
internal class BoundedItemBuffer<T>(private val capacity: Int) : ItemBuffer<T> {
    /**
     * Initial size is capped at 10; the deque still grows up to capacity.
     */
    override val items = ArrayDeque<ValueResult<T>>(capacity.coerceAtMost(10))

    override fun add(item: ValueResult<T>) {
        // drop the oldest items until there is room for the new one
        while (items.size >= capacity) {
            items.removeFirst()
        }
        items.addLast(item)
    }
}
