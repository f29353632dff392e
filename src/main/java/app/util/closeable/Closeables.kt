package app.util.closeable

/**
 * Creates an [AutoCloseable] that runs [closeAction] when it is closed.
 */
@SinceKotlin("2.0")
private inline fun createCloseable(
    crossinline closeAction: () -> Unit
): AutoCloseable = object : AutoCloseable {
    override fun close() {
        closeAction()
    }
}

// Intentionally empty.
@SinceKotlin("2.0")
fun noPlatformSpecificPlaceholder() {}

/**
 * Closes this [AutoCloseable] if it isn't `null`. When [cause] is set, an
 * exception thrown while closing is added to [cause] as suppressed instead
 * of being thrown.
 *
 * @param cause the exception to be handled, or `null` if there was none
 */
@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // Without an earlier exception, a close failure propagates to the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The block's exception stays the one thrown; a close failure is only attached to it.
            cause.addSuppressed(closeException)
        }
}

/**
 * Runs [block] on this resource and closes it afterwards, also when [block] throws.
 */
@SinceKotlin("1.2")
private inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Recorded so the finally step can tell whether close failures must be suppressed.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}
