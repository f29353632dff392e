/*
 * Lists three coroutine states; COROUTINE_SUSPENDED backs the top-level COROUTINE_SUSPENDED
 * property.
 */
package app.coroutine2

@SinceKotlin("1.3")
public enum class CoroutineState {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED
}
