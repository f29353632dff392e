package logging

import timber.log.Timber

/**
 * Logs a caught exception at error level through Timber, with its stack trace.
 */
object ErrorLogger {

    @JvmStatic
    fun log(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)
}
