/*
 * Turns a throwable into a three-item list: code, message and details for a DetailedError, else
 * class name, text, and cause plus stack trace.
 */
package app.error

import android.util.Log

fun Throwable.describe(): List<Any?> = toErrorDetailsList()

private fun Throwable.toErrorDetailsList(): List<Any?> {
    return when (this) {
        is DetailedError -> listOf(
            code,
            message,
            details
        )
        else -> listOf(
            this::class.java.simpleName,
            this.toString(),
            "Cause: ${this.cause}, Stacktrace: ${Log.getStackTraceString(this)}"
        )
    }
}

private fun wrapResult(result: Any?): List<Any?> = listOf(result)
