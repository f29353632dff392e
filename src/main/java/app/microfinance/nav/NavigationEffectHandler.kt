package app.microfinance.nav

import app.error2.ApiException
import androidx.navigation.NavHostController
import mr.ProcessingContract
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.NavigateToFail
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.NavigateToPinInput
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.NavigateToSuccess

/**
 * Turns each processing navigation effect into navController calls and optional loading or error
 * callbacks.
 */
class SubmissionNavigationHandler(
    private val navController: NavHostController,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onError: (ApiException) -> Unit
) : (ProcessingContract.ProcessingEffect.NavigateEffect) -> Unit {

    override fun invoke(navigationEffect: ProcessingContract.ProcessingEffect.NavigateEffect) {
        when (navigationEffect) {
            is NavigateToSuccess -> {
                // Success and fail routes carry the organization from the effect in the built URL.
                navController.navigate(MicrofinanceRoute.SuccessRoute.buildUrl(navigationEffect.asOrganization())) {
                    launchSingleTop = true
                }
            }
            is NavigateToFail -> {
                navController.navigate(MicrofinanceRoute.FailRoute.buildUrl(navigationEffect.asOrganization())) {
                    launchSingleTop = true
                }
            }
            is NavigateToPinInput -> {
                onLoadingChanged(true)
                // Flag the PIN screen to run its pre-init call, then return to it
                navController.getBackStackEntry(MicrofinanceRoute.PinInputRoute.route)
                    .h().q("callPreInit", true)
                navController.popBackStack(MicrofinanceRoute.PinInputRoute.route, false)

                // onError is reported last, after loading is set, the callPreInit flag is written
                // and D0 is called.
                onError(navigationEffect.asException())
            }
        }
    }
}
