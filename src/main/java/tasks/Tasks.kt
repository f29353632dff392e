package tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private suspend fun <T> Task<T>.awaitInternal(
    cancellationTokenSource: CancellationTokenSource?
): T {
    // fast path
    if (isComplete) {
        // The exception is checked before isCanceled, so a failed task rethrows its own error.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                // kotlinx treats this type as its own CancellationException, so the caller sees
                // cancellation rather than a failure.
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    // The listener runs on whichever thread completes the task, because DirectExecutor does not
    // switch threads.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor) { task ->
            val e = task.exception
            if (e == null) {
                // A cancelled task cancels the waiting coroutine instead of resuming it with a
                // value.
                if (task.isCanceled) cont.cancel() else cont.resume(task.result)
            } else {
                cont.resumeWithException(e)
            }
        }
        if (cancellationTokenSource != null) {
            // The token is cancelled only when the coroutine is cancelled; a normal completion
            // leaves it untouched.
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}

/**
 * Returns a [Deferred] that will get completed when this [Task] completes.
 *
 * If this [Task] completes successfully, the returned [Deferred] will get completed with
 * the result value of `this`, or cancelled if the [Task] gets cancelled.
 * If this [Task] fails, the returned [Deferred] will get the same exception as `this`.
 *
 * @return a [Deferred] that gets completed as `this` completes.
 */
fun <T> Task<T>.asDeferred(): Deferred<T> = asDeferredImpl(cancellationTokenSource = null)

/**
 * Same as [asDeferred], but cancels [cancellationTokenSource] once the returned [Deferred] completes.
 */
@ExperimentalCoroutinesApi
fun <T> Task<T>.asDeferredCancellable(cancellationTokenSource: CancellationTokenSource): Deferred<T> = asDeferredImpl(cancellationTokenSource = cancellationTokenSource)

private fun <T> Task<T>.asDeferredImpl(cancellationTokenSource: CancellationTokenSource?): Deferred<T> =
    CompletableDeferred<T>().also { deferred ->
        when {
            // Fast path, if the task has already completed:
            isComplete -> completeDeferred(deferred, task = this)
            // Otherwise, listen for the result to come in:
            else -> addOnCompleteListener(DirectExecutor) {
                completeDeferred(deferred, it)
            }
        }
        if (cancellationTokenSource != null) {
            deferred.invokeOnCompletion { error ->
                // Cancel the token once the deferred completes, for any reason.
                cancellationTokenSource.cancel()
            }
        }
    }.let {
        // Hide the completable type so callers cannot complete it themselves.
        object : Deferred<T> by it {}
    }

/**
 * Same order as awaitInternal: the exception first, then cancellation, then the result.
 */
private fun <T> completeDeferred(
    deferred: CompletableDeferred<T>,
    task: Task<T>
) {
    val e = task.exception
    if (e == null) {
        if (task.isCanceled) {
            // cancel() completes the deferred with a CancellationException, so awaiting it throws.
            deferred.cancel()
        } else {
            deferred.complete(task.result)
        }
    } else {
        deferred.completeExceptionally(e)
    }
}

/**
 * Returns a [Task] that completes with this [Deferred]; cancelling the deferred cancels the task.
 */
fun <T> Deferred<T>.asTask(): Task<T> {
    val cancellationTokenSource = CancellationTokenSource()
    // Binding the completion source to the token means cancelling the token also cancels the
    // returned task.
    val taskCompletion = TaskCompletionSource<T>(cancellationTokenSource.token)
    invokeOnCompletion { error ->
        if (error is CancellationException) {
            cancellationTokenSource.cancel()
            return@invokeOnCompletion
        }
        val e = getCompletionExceptionOrNull()
        if (e == null) {
            // getCompleted cannot throw here, because the deferred finished without an exception.
            taskCompletion.setResult(getCompleted())
        } else {
            // the task only takes an Exception, not a Throwable
            taskCompletion.setException(e as? Exception ?: RuntimeExecutionException(e))
        }
    }
    return taskCompletion.task
}

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable. If the coroutine is cancelled while waiting,
 * the given [cancellationTokenSource] is cancelled as well.
 */
@ExperimentalCoroutinesApi
suspend fun <T> Task<T>.awaitCancellable(cancellationTokenSource: CancellationTokenSource): T =
    awaitInternal(cancellationTokenSource)

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable. Cancellation is not propagated
 * to the Task (see [awaitCancellable]).
 */
suspend fun <T> Task<T>.awaitTask(): T =
    awaitInternal(null)
