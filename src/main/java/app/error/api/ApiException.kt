/*
 * Passes a code, message and description to the app.error2.ApiException base; the code defaults to
 * 1006 and updateTime defaults to now, formatted by formatDate.
 */
package app.error.api

import app.common.formatDate
import java.util.Date

class ApiException(
    private val errorCode: Int = 1006,
    private val errorMessage: String,
    private val description: String,
    override val updateTime: String = Date().formatDate()
) : app.error2.ApiException(errorCode, errorMessage, description, updateTime) {

    override val code: Int
        get() = errorCode

    override val message: String
        get() = errorMessage

    override val desc: String
        get() = description
}
