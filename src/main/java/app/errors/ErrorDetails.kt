package app.errors

import app.error2.ApiException

/**
 * An error raised on the device itself, carrying only the text to show. When omitted, code
 * defaults to 0 and desc to an empty string.
 */
class ErrorDetails(
    override val code: Int = 0,
    override val message: String,
    override val desc: String = "",
) : ApiException(code, message, desc)
