package app.logging

import timber.log.Timber

/** Logging helpers the view models call on a message or a caught exception. */
fun String.logDebug() = Timber.d(this)

/**
 * Each helper logs its receiver at its own level: debug, info or error.
 */
fun String.logInfo() = Timber.i(this)

/**
 * The throwable is logged at error level along with its stack trace.
 */
fun Throwable.logError() = Timber.e(this)
