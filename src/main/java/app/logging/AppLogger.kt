package app.logging

import timber.log.Timber

/**
 * App-wide logging of caught failures, over Timber.
 */
object AppLogger {

    /**
     * Logs at error level with the throwable's stack trace. Timber drops the call when no Tree is
     * planted.
     */
    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Logs the message alone at error level, with no throwable attached.
     */
    @JvmStatic
    fun logError(message: String) {
        Timber.e(message)
    }
}
