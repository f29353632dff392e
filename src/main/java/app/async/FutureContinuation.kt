/*
 * Adapts a continuation to a CompletionStage.handle callback: apply forwards the stage's value or
 * failure, unwrapping CompletionException, to cont.
 */
package app.async

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a continuation with the result of a CompletionStage.
 */
internal class FutureContinuation<T>(
    @Volatile @JvmField var cont: Continuation<T>?
) : BiFunction<T?, Throwable?, Unit> {

    @Suppress("UNCHECKED_CAST")
    fun resume(result: T?, exception: Throwable?) {
        // await sets cont to null on cancellation, after which a late result is dropped here.
        val cont = this.cont ?: return
        if (exception == null) {
            cont.resume(result as T)
        } else {
            cont.resumeWithException((exception as? CompletionException)?.cause ?: exception)
        }
    }

    override fun apply(t: T?, u: Throwable?) {
        resume(t, u)
    }
}
