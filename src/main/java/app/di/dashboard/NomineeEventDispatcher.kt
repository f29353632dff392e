/*
 * Routes one-shot effects: navigation effects go to the navigation handler, and generic errors
 * pass only their exception to the error handler.
 */
package app.di.dashboard

import app.error2.ApiException

class NomineeEventDispatcher(
    private val onNavigation: (NomineeUiModels.NomineeEffect.NavigationEffect) -> Unit,
    private val onError: (ApiException) -> Unit
) {
    fun dispatch(effect: NomineeUiModels.NomineeEffect) {
        if (effect is NomineeUiModels.NomineeEffect.NavigationEffect) {
            onNavigation.invoke(effect)
        } else if (effect is NomineeUiModels.NomineeEffect.GenericError) {
            onError.invoke(effect.exception)
        }
    }
}
