package app.error2

/**
 * The ServiceUnavailableException class is a specific type of ApiException that represents
 * a 503 Service Unavailable HTTP error.
 *
 * @property code The error code associated with the exception. Default value is 503.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception.
 * @constructor Creates a ServiceUnavailableException object with the provided parameters.
 */
class ServiceUnavailableException(
    override val code: Int = 503,
    override val message: String,
    override val desc: String,
) : ApiException(code, message, desc)
