/*
 * Defines a contract for attaching downstream send channels, detaching them and awaiting the
 * broadcast, plus the types it uses. ChannelEntry wraps one channel and tracks whether it still
 * waits for a value. ChannelRequest covers attach requests and results: a value with a delivery
 * signal, a closure error, or a producer.
 */
package app.channel

import app.channel.ChannelBroadcast.ChannelRequest.ChannelResult.ValueResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel

/**
 * Quản lý các kênh downstream nhận giá trị.
 */
interface ChannelBroadcast<T> {
    /**
     * Thêm một kênh downstream.
     */
    suspend fun addDownstream(
        channel: SendChannel<in ValueResult<T>>,
        piggybackOnly: Boolean = false
    )

    suspend fun removeDownstream(channel: SendChannel<in ValueResult<T>>)

    suspend fun await()

    /**
     * Một kênh downstream; [pending] cho biết kênh còn chờ nhận giá trị.
     */
    data class ChannelEntry<T>(
        private val channel: SendChannel<in ValueResult<T>>,
        val piggybackOnly: Boolean = false
    ) {
        // Piggyback-only entries start as not pending. Send and closeExceptionally both clear the
        // flag, and nothing sets it back to true.
        var pending = !piggybackOnly
            private set

        fun cancel() {
            channel.close()
        }

        fun closeExceptionally(error: Throwable) {
            pending = false
            channel.close(error)
        }

        // The flag is cleared before the suspending send, so the entry stops counting as pending
        // while the send is still waiting.
        suspend fun send(value: ValueResult<T>) {
            pending = false
            channel.send(value)
        }

        // Compares by reference. Data-class equality also weighs piggybackOnly, so two entries for
        // one channel can differ under equals.
        fun sharesChannelWith(other: ChannelEntry<T>): Boolean {
            return channel === other.channel
        }

        fun matchesChannel(channel: SendChannel<in ValueResult<T>>): Boolean {
            return this.channel === channel
        }
    }

    sealed class ChannelRequest<out T> {
        class PiggybackRequest<T>(
            val channel: SendChannel<in ValueResult<T>>,
            val piggybackOnly: Boolean = false
        ): ChannelRequest<T>()

        class ReceiveRequest<T>(
            val channel: SendChannel<in ValueResult<T>>
        ): ChannelRequest<T>()

        sealed class ChannelResult<out T>: ChannelRequest<T>() {
            class ValueResult<out T>(
                val value: T,
                val delivered: CompletableDeferred<Unit>
            ): ChannelResult<T>()

            class ClosedResult(
                val error: Throwable
            ): ChannelResult<Nothing>()

            class ProducerResult<T>(
                val producer: Producer<T>
            ): ChannelResult<T>()
        }
    }
}
