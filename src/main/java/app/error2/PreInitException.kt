package app.error2

/**
 * Represents an exception that occurs during the pre-initialization phase.
 *
 * @property code The error code  associated with the exception. Default value is 0.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception. Default value is
 * "Need to recall pre-init API or navigate back.".
 * @constructor Creates a PreInitException object with the provided parameters.
 */
class PreInitException(
    override val code: Int = 0,
    override val message: String,
    override val desc: String = "Need to recall pre-init API or navigate back.",
) : ApiException(code, message, desc)
