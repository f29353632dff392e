package app.error2

import app.common.formatDate
import java.io.IOException
import java.util.Date

/**
 * The ApiException class extends IOException and represents an exception related to the API.
 * It has various properties such as code, message, desc, and updateTime. The class overrides the
 * toString() method to return the exception details as a JSON string.
 *
 * @property code The error code associated with the exception. Default value is 0.
 * @property message The error message associated with the exception.
 * @property desc The error description associated with the exception.
 * @property updateTime The update time associated with the exception. Default value
 * is formatted current date.
 * @constructor Creates an ApiException object with the provided parameters.
 */
open class ApiException(
    open val code: Int = 0,
    override val message: String,
    open val desc: String,
    open val updateTime: String = Date().formatDate(),
) : IOException(message) {

    /**
     * Returns the exception details as a JSON string.
     */
    override fun toString(): String {
        // The code goes out as a bare JSON number and the other fields as quoted strings, read
        // through the open properties so subclass values appear; e.g. code 403, message "Denied"
        // gives {"code": 403, "message": "Denied", ...}.
        return "{\"code\": $code, \"message\": \"$message\", \"desc\": \"$desc\", \"updateTime\": \"$updateTime\"}"
    }
}
