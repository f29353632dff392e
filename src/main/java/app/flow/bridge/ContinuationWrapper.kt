package app.flow.bridge

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Runs the delegate's resumption under a replacement context while keeping the delegate in the
 * debug stack-frame chain.
 */
private class ContinuationWrapper<T> (
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by delegate, CoroutineStackFrame {

    override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame //return the prev continuation object if the call is coroutine wrapped.

    /**
     * Null means this wrapper adds no frame of its own to stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? {
        return null
    }
}
