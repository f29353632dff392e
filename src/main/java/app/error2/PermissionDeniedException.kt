package app.error2

import app.common.formatDate
import java.util.Date

/**
 * Exception thrown when permission is denied.
 * This is a specific type of ApiException.
 *
 * @property code The error code associated with the exception. Default value is 109.
 * @property message The error message associated with the exception.
 * @property desc The description of the error. Default value is "Permission is denied".
 * @property updateTime The date and time when the exception occurred. Default
 * value is the current date and time.
 * @constructor Creates a PermissionDeniedException object with the provided parameters.
 */
class PermissionDeniedException(
    override val code: Int = 109,
    override val message: String,
    override val desc: String = "Permission is denied",
    override val updateTime: String = Date().formatDate(),
) : ApiException(code, message, desc, updateTime)
