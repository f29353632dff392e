package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. The static forms log under Timber's own tag; an instance
 * (or [tag]) logs under the given name. Nothing is printed until a Timber tree is planted.
 */
class Logger(private val name: String) {

    /**
     * Logs under this instance's name; t may be null, and then only the message is logged.
     */
    fun error(message: String?, t: Throwable?) {
        Timber.tag(name).e(t, message)
    }

    /** Logs under one tag; the forms mirror Timber's, plus [log] at debug level. */
    class Tagged internal constructor(private val tag: String) {
        /**
         * Timber's tag applies to the next log call only, so each form sets it again.
         */
        fun v(message: String?, vararg args: Any?) = Timber.tag(tag).v(message, *args)
        fun d(message: String?, vararg args: Any?) = Timber.tag(tag).d(message, *args)
        fun i(message: String?, vararg args: Any?) = Timber.tag(tag).i(message, *args)
        fun w(message: String?, vararg args: Any?) = Timber.tag(tag).w(message, *args)
        fun e(message: String?, vararg args: Any?) = Timber.tag(tag).e(message, *args)
        fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag).e(t, message, *args)
        /**
         * Same level as d, but with no format arguments, so the message is logged as given.
         */
        fun log(message: String?) = Timber.tag(tag).d(message)
    }

    companion object {
        @JvmStatic
        fun tag(tag: String): Tagged = Tagged(tag)

        /**
         * These untagged forms leave the tag to the planted Timber tree.
         */
        @JvmStatic
        fun v(message: String?, vararg args: Any?) = Timber.v(message, *args)

        @JvmStatic
        fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

        @JvmStatic
        fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

        @JvmStatic
        fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

        @JvmStatic
        fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

        /**
         * Logs the throwable with no message, at error level.
         */
        @JvmStatic
        fun e(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)

        /**
         * log is debug level for a message but error level for a throwable.
         */
        @JvmStatic
        fun log(message: String?) = Timber.d(message)

        @JvmStatic
        fun log(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun debug(message: String?) = Timber.d(message)

        @JvmStatic
        fun info(message: String?) = Timber.i(message)

        /**
         * info, logInfo and i all log at info level; only i takes format arguments.
         */
        @JvmStatic
        fun logInfo(message: String?) = Timber.i(message)

        @JvmStatic
        fun error(message: String?) = Timber.e(message)

        @JvmStatic
        fun error(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun error(t: Throwable?, message: String?) = Timber.e(t, message)

        /**
         * Unlike error and logFailure, this form formats args into the message.
         */
        @JvmStatic
        fun logError(message: String?, vararg args: Any?) = Timber.e(message, *args)

        @JvmStatic
        fun logError(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun logError(t: Throwable?, message: String?) = Timber.e(t, message)

        @JvmStatic
        fun logException(t: Throwable?) = Timber.e(t)

        @JvmStatic
        fun logFailure(t: Throwable?, message: String?) = Timber.e(t, message)
    }
}

/** Top-level forms imported as logging.e and logging.logError. */
fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

fun logError(t: Throwable?) = Timber.e(t)
