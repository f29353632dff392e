package app.channel

import app.channel.ChannelBroadcast.ChannelRequest.ChannelResult.ValueResult

/**
 * Keeps every item it is given, in order.
 */
internal class UnboundedItemBuffer<T> : ItemBuffer<T> {
    override val items = ArrayDeque<ValueResult<T>>()

    /**
     * Nothing is dropped or limited; the deque grows with every item until items are taken out.
     */
    override fun add(item: ValueResult<T>) {
        items.addLast(item)
    }
}
