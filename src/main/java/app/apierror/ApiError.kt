/*
 * API exception whose code defaults to 1006 and whose updateTime defaults to the current date,
 * formatted at construction.
 */
package app.apierror

import app.common.formatDate
import app.error2.ApiException
import java.util.Date

class ApiError(
    override val code: Int = 1006,
    override val message: String,
    override val desc: String,
    override val updateTime: String = Date().formatDate(),
) : ApiException(code, message, desc, updateTime)
