/*
 * Starts coroutines so their first step is dispatched through the continuation's interceptor with
 * cancellation support. Each public starter wraps its work in runCancellableBlock. If starting
 * throws, that block fails the given completion with the error and then rethrows it, so the caller
 * sees the error too.
 */
package kotlinx.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/** Reports the failure to the completion and rethrows it. */
private fun resumeWithException(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    // The rethrow comes after the completion is resumed, so the coroutine's result is settled
    // before the caller unwinds.
    throw e
}

private inline fun runCancellableBlock(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) = runCancellableBlock(completion) {
    // The coroutine is built without being started, wrapped by its interceptor, and then resumed
    // with Unit, which runs its body from the beginning.
    createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
}

public fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) =
    runCancellableBlock(completion) {
        // Same path as above, but the receiver is bound to the block and onCancellation is passed
        // on to the cancellable resume.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(Unit),
            onCancellation
        )
    }

/** Dispatches an already created coroutine; a failure while starting is reported to [failureCompletion]. */
public fun Continuation<Unit>.startInterceptedCancellable(failureCompletion: Continuation<*>) =
    runCancellableBlock(failureCompletion) {
        intercepted().resumeCancellableWith(Result.success(Unit))
    }
