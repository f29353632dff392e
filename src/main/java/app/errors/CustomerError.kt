/*
 * API exception whose code defaults to 0 and whose desc defaults to invalid_customer.
 */
package app.errors

import app.error2.ApiException

class CustomerError(
    override val code: Int = 0,
    override val message: String,
    override val desc: String = "invalid_customer",
) : ApiException(code, message, desc)
