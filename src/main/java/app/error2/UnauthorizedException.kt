package app.error2

/**
 * The UnauthorizedException class is a specific type of ApiException that represents
 * a 401 Unauthorized HTTP error.
 *
 * @property code The error code associated with the exception. Default value is 401.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception.
 * @property updateTime The update time associated with the exception.
 * @constructor Creates an UnauthorizedException object with the provided parameters.
 */
class UnauthorizedException(
    override val code: Int = 401,
    override val message: String,
    override val desc: String,
    override val updateTime: String,
) : ApiException(code, message, desc, updateTime)
