/*
 * Routes PIN-entry side effects to two callbacks. The three navigation variants go to onNavigate
 * unchanged, and GenericError is unwrapped so onError receives only its ApiException.
 */
package app.pinentry2

import app.error2.ApiException

class PinEventCollector(
    private val onNavigate: (PinEntryContract.SideEffect.NavigationEffect) -> Unit,
    private val onError: (ApiException) -> Unit
) {
    /**
     * Declared suspend, yet each branch calls its callback directly without suspending.
     */
    suspend operator fun invoke(effect: PinEntryContract.SideEffect) {
        when (effect) {
            is PinEntryContract.SideEffect.NavigationEffect.Exit -> onNavigate(effect)
            is PinEntryContract.SideEffect.NavigationEffect.Close -> onNavigate(effect)
            is PinEntryContract.SideEffect.NavigationEffect.ToSelneNix -> onNavigate(effect)
            is PinEntryContract.SideEffect.GenericError -> onError(effect.exception)
        }
    }
}
