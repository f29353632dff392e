/*
 * API exception whose code defaults to 0; message and desc must be given.
 */
package app.errors

import app.error2.ApiException

class GatewayError(
    override val code: Int = 0,
    override val message: String,
    override val desc: String,
) : ApiException(code, message, desc)
