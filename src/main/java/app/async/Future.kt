/*
 * Bridges java.util.concurrent futures and kotlinx coroutines in both directions. It turns a
 * Deferred or Job into a CompletableFuture and a CompletionStage into a Deferred. It also provides
 * a suspending await and starts a coroutine whose result completes a future. Each bridge links
 * cancellation, so finishing one side cancels the other. Failures are unwrapped from
 * ExecutionException or CompletionException to their original cause.
 */
package app.async

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.CompletionStage
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/* ================================================================================= */
/* CompletableFuture to Deferred and reverse...                                      */
/* ================================================================================= */

/**
 * Build CompletionStage from a Deferred
 */
public fun <T> asCompletableFuture(deferred: Deferred<T>): CompletableFuture<T> {
    // The cast requires FutureFactory to return a CompletableFuture. Registering the cancel hook
    // first means a caller who cancels or completes the future also cancels the deferred.
    val future = FutureFactory.newFuture() as CompletableFuture<T>
    // Cancels the deferred once the future is completed
    cancelJobOnCompletion(deferred, future)
    deferred.invokeOnCompletion {
        try {
            // getCompleted returns the value or throws the deferred's failure, including its
            // cancellation exception, which the catch turns into an exceptional completion of the
            // future.
            future.complete(deferred.getCompleted())
        } catch (t: Throwable) {
            future.completeExceptionally(t)
        }
    }
    return future
}

/**
 * Build CompletionStage from a Job
 */
public fun jobToCompletableFuture(job: Job): CompletableFuture<Unit> {
    val future = FutureFactory.newFuture() as CompletableFuture<Unit>
    cancelJobOnCompletion(job, future)
    // A null cause means the job finished normally; any other cause, cancellation included, fails
    // the future.
    job.invokeOnCompletion { e ->
        if (e == null) {
            future.complete(Unit)
        } else {
            future.completeExceptionally(e)
        }
    }
    return future
}

/**
 * Build DeferredCoroutine from a CompletionStage (without actually using DeferredCoroutine class)
 */
@OptIn(InternalCoroutinesApi::class)
public fun <T> asDeferred(stage: CompletionStage<T>): Deferred<T> {
    val future = stage.toCompletableFuture()
    if (future.isDone) {
        return try {
            CompletableDeferred(future.get())
        } catch (e: Throwable) {
            // get wraps a failure in ExecutionException, so the cause is unwrapped; a cancelled
            // future throws a CancellationException, which is used as is.
            val cause = (e as? ExecutionException)?.cause ?: e
            CompletableDeferred<T>().apply { completeExceptionally(cause) }
        }
    }
    val deferred = CompletableDeferred<T>()
    // Dependent stages report failures wrapped in CompletionException, hence the unwrap. Anything
    // thrown while completing goes to the coroutine exception handler instead of being lost in the
    // stage that handle returns.
    stage.handle { t, u ->
        try {
            if (u == null) deferred.complete(t)
            else deferred.completeExceptionally((u as? CompletionException)?.cause ?: u)
        } catch (e: Throwable) {
            handleCoroutineException(EmptyCoroutineContext, e)
        }
    }
    // Cancelling the Deferred cancels the future; once the future is done this cancel call has no
    // effect.
    deferred.invokeOnCompletion { future.cancel(false) }
    return deferred
}

/* ================================================================================= */
/* CompletableFuture Await method                                                    */
/* ================================================================================= */

/**
 * Await a CompletionStage without blocking the current thread
 */
public suspend fun <T> CompletionStage<T>.await(): T {
    val future = toCompletableFuture()
    if (future.isDone) {
        try {
            return future.get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }

    return suspendCancellableCoroutine<T> { cont: CancellableContinuation<T> ->
        val continuation = FutureContinuation(cont)
        handle(continuation)
        // Cancelling the awaiting coroutine cancels the future and drops the continuation, so a
        // later result from the stage is ignored.
        cont.invokeOnCancellation {
            future.cancel(false)
            continuation.cont = null // shall clear reference to continuation
        }
    }
}

/* ================================================================================= */
/* CompletableFuture creation from a coroutine                                       */
/* ================================================================================= */
/**
 * Launches a new coroutine in the given scope and returns its result as a CompletableFuture.
 *
 * Lazy start is not supported.
 */
@OptIn(InternalCoroutinesApi::class)
public fun <T> startFuture(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): CompletableFuture<T> {
    // For example, CoroutineStart.LAZY fails here with IllegalArgumentException.
    require(!start.isLazy) { "$start start is not supported" }
    val newContext = scope.newCoroutineContext(context)
    val future = FutureFactory.newFuture() as CompletableFuture<T>
    val coroutine = FutureCoroutine(newContext, future)
    // The completion hook is registered before start, so cancelling or completing the future from
    // outside cancels the running coroutine.
    future.handle(coroutine)
    coroutine.start(start, coroutine, block)
    return future
}

/**
 * When the future completes, cancels the job, with the future's exception if it failed.
 */
private fun <T> cancelJobOnCompletion(job: Job, future: CompletableFuture<T>) {
    // A normal completion cancels the job with a null cause, and an IOException becomes a
    // CancellationException carrying it. A cancelled future passes its CancellationException
    // unchanged.
    future.handle { _, e ->
        val cause = if (e != null) {
            when (e) {
                is CancellationException -> e
                else -> CancellationException("CompletableFuture was completed exceptionally", e)
            }
        } else {
            null
        }
        job.cancel(cause)
    }
}
