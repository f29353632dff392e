/*
 * Sorts pin-entry effects: Retry, Dismiss and ToSelneNix commands go to the command callback, and
 * a generic error hands its exception to the error callback.
 */
package app.pinentry3

import app.error2.ApiException

private class PinInputStateCollector(
    private val onCommand: (PinEntry.Effect.Command) -> Unit,
    private val onError: (ApiException) -> Unit,
) {
    suspend fun collect(effect: PinEntry.Effect) {
        // Any effect that matches none of these branches reaches else and triggers no callback.
        when (effect) {
            is PinEntry.Effect.Command.Retry -> onCommand(effect)
            is PinEntry.Effect.Command.Dismiss -> onCommand(effect)
            is PinEntry.Effect.Command.ToSelneNix -> onCommand(effect)
            is PinEntry.Effect.GenericError -> onError(effect.exception)
            else -> Unit
        }
    }
}
