package app.error2

/**
 * The ForbiddenException class is a specific type of ApiException that represents
 * a 403 Forbidden HTTP error.
 *
 * @property code The error code associated with the exception. Default value is 403.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception.
 * @constructor Creates a ForbiddenException object with the provided parameters.
 */
class ForbiddenException(
    override val code: Int = 403,
    override val message: String,
    override val desc: String,
) : ApiException(code, message, desc)
