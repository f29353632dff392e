package app.error2

import app.common.formatDate
import java.util.Date

/**
 * Represents an exception that occurs when an internal server error is encountered.
 *
 * @property code The HTTP status code associated with the exception. Default value is 500.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception.
 * @property updateTime The update time associated with the exception. Default value is
 * formatted current date.
 * @constructor Creates an InternalServerException object with the provided parameters.
 */
class InternalServerException(
    override val code: Int = 500,
    override val message: String,
    override val desc: String,
    override val updateTime: String = Date().formatDate(),
) : ApiException(code = code, message = message, desc = desc, updateTime = updateTime)
