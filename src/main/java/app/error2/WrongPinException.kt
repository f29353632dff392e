package app.error2

/**
 * Exception thrown when a wrong PIN is encountered.
 *
 * @property code The error code associated with the exception. Default value is 0.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception. Default value
 * is "Wrong Pin".
 * @property updateTime The update time associated with the exception.
 * @constructor Creates a WrongPinException object with the provided parameters.
 */
class WrongPinException(
    override val code: Int = 0,
    override val message: String,
    override val desc: String = "Wrong Pin",
    override val updateTime: String,
) : ApiException(code, message, desc, updateTime)
