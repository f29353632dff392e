package app.channel

/**
 * The upstream side of a [ChannelBroadcast] that hands values to the downstream channels.
 */
interface Producer<T>
