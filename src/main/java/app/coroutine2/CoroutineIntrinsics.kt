@file:JvmName("CoroutineIntrinsicsKt")
@file:JvmMultifileClass
// InlineOnly is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.internal.InlineOnly

/**
 * Value returned by a suspending function that has actually suspended.
 */
@SinceKotlin("1.3")
public val COROUTINE_SUSPENDED: Any get() = CoroutineState.COROUTINE_SUSPENDED

/**
 * Has no implementation of its own; always throws.
 */
@InlineOnly
@SinceKotlin("1.3")
public suspend inline fun <T> suspendCoroutineUninterceptedOrReturn(crossinline block: (Continuation<T>) -> Any?): T {
    // Always throws; block is never invoked, so a call that reaches this body gets
    // NotImplementedError.
    throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
}
