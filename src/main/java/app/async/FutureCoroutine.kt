package app.async

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Coroutine that completes a [CompletableFuture] with its result.
 */
@OptIn(InternalCoroutinesApi::class)
internal class FutureCoroutine<T>(
    parentContext: CoroutineContext,
    private val future: CompletableFuture<T>
) : AbstractCoroutine<T>(parentContext, true, true), BiFunction<T?, Throwable?, Unit> {

    /**
     * Runs on failure or cancellation, so the future fails with the same cause that stopped the
     * coroutine.
     */
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    override fun onCompleted(value: T) {
        future.complete(value)
    }

    // Cancels the coroutine once the future is completed
    override fun apply(t: T?, u: Throwable?) {
        // Completing or cancelling the future from outside stops the coroutine; once the coroutine
        // has finished, cancel() does nothing.
        cancel()
    }
}
