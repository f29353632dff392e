package cashin.ui.home

import app.error2.ApiException

// Routes navigation effects to `onNavigation` and failure effects, by their exception, to `onFailure`.
class HomeEventCollector(
    private val onNavigation: (CashInContract.CashInEffect.CashInNavigation) -> Unit,
    private val onFailure: (ApiException) -> Unit
) {
    fun collect(effect: CashInContract.CashInEffect) {
        // Other effect types are silently ignored, so a new effect needs a branch here to reach
        // either callback.
        when (effect) {
            is CashInContract.CashInEffect.CashInNavigation -> onNavigation(effect)

            is CashInContract.CashInEffect.GenericError -> onFailure(effect.exception)

            else -> {}
        }
    }
}
