package logging

import timber.log.Timber

/** Info and error logging of the onboarding, card-reader and cash-in flows, over Timber. */
object AppLogger {

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    /**
     * The throwable may be null; Timber then logs the message alone.
     */
    @JvmStatic
    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)
}
