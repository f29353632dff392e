/*
 * Binds one ApiException to a callback so the pair can run later as a plain () -> Unit.
 */
package app.remittance.nav

import app.error2.ApiException

internal class InvokeCallbackWithValue(
    private val callback: (ApiException) -> Unit,
    private val error: ApiException,
) : () -> Unit {
    override operator fun invoke() = callback(error)
}
