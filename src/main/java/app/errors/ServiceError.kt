/*
 * API exception that defaults code to 0 and requires message and desc.
 */
package app.errors

import app.error2.ApiException

class ServiceError(
    override val code: Int = 0,
    override val message: String,
    override val desc: String,
) : ApiException(code, message, desc)
