/*
 * Splits pin failures between two handlers by failure kind.
 */
package app.pin

import app.error2.ApiException

private class EventCollectorCoroutine(
    private val collectWarning: (PinContract.PinFailure.PinWarning) -> Unit,
    private val collectGenericError: (ApiException) -> Unit,
) {
    suspend fun emit(value: PinContract.PinFailure) {
        // Generic errors pass on only their wrapped exception, and any other failure kind is
        // ignored.
        when (value) {
            is PinContract.PinFailure.PinWarning -> collectWarning(value)
            is PinContract.PinFailure.GenericError -> collectGenericError(value.exception)
            else -> {}
        }
    }
}
