package app.error2

/**
 * Exception thrown when a navigation related error occurs.
 *
 * @param code The error code associated with the exception.
 * @param message The error message associated with the exception.
 * @param desc The error description associated with the exception. Default value is
 * "Unexpected arguments passed in navigation".
 * @constructor Creates a NavigationArgsException object with the provided parameters.
 */
class NavigationArgsException(
    override val code: Int = 0,
    override val message: String,
    override val desc: String = "Unexpected arguments passed in navigation"
) : ApiException(code, message, desc)
