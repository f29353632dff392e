/*
 * Reacts to processing navigation effects. Success and failure each navigate, single-top, to a
 * route built from the effect's organization. A PIN-input effect raises loading, flags the PIN
 * entry to re-run its pre-init and pops back to that entry. It then passes the effect's exception
 * to onError.
 */
package app.microfinance.nav

import app.error2.ApiException
import androidx.navigation.NavHostController
import mr.ProcessingContract
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.ToFail as NavigateToFail
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.ToPinInput as NavigateToPinInput
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.ToSuccess as NavigateToSuccess

class SubmissionNavigationHandler(
    private val navController: NavHostController,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onError: (ApiException) -> Unit
) : (ProcessingContract.ProcessingEffect.NavigateEffect) -> Unit {

    override fun invoke(navigationEffect: ProcessingContract.ProcessingEffect.NavigateEffect) {
        when (navigationEffect) {
            is NavigateToSuccess -> {
                navController.navigate(MicrofinanceRoute.SuccessRoute.instance.buildUrl(navigationEffect.organization)) {
                    launchSingleTop = true
                }
            }
            is NavigateToFail -> {
                navController.navigate(MicrofinanceRoute.FailRoute.instance.buildUrl(navigationEffect.organization)) {
                    launchSingleTop = true
                }
            }
            is NavigateToPinInput -> {
                // Loading is raised before the back stack changes, and nothing in this handler
                // sets it back to false.
                onLoadingChanged(true)
                // Flag the PIN screen to run its pre-init call, then return to it
                navController.getBackStackEntry(MicrofinanceRoute.PinInputRoute.instance.route)
                    .savedStateHandle.set("callPreInit", true)
                // getBackStackEntry above throws if the PIN route is not on the stack. The flag is
                // written before this pop so the entry already holds it when it becomes current.
                // Passing false keeps the PIN entry and removes only the entries above it.
                navController.popBackStack(MicrofinanceRoute.PinInputRoute.instance.route, false)

                // The exception is reported only after the pop, so it arrives once the PIN entry
                // is back on top.
                onError(navigationEffect.exception)
            }
        }
    }
}
