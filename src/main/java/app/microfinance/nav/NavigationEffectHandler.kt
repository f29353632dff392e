package app.microfinance.nav

import app.error2.ApiException
import gc.w_2
import mr.ProcessingContract
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.NavigateToFail
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.NavigateToPinInput
import mr.ProcessingContract.ProcessingEffect.NavigateEffect.NavigateToSuccess

/**
 * Turns each processing navigation effect into navController calls and optional loading or error
 * callbacks.
 */
class NavigationEffectHandler(
    private val navController: w_2,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onError: (ApiException) -> Unit
) : (ProcessingContract.ProcessingEffect.NavigateEffect) -> Unit {

    override fun invoke(navigationEffect: ProcessingContract.ProcessingEffect.NavigateEffect) {
        when (navigationEffect) {
            is NavigateToSuccess -> {
                // Success and fail routes carry the organization from the effect in the built URL.
                navController.s0(MicrofinanceRoute.SuccessRoute.buildUrl(navigationEffect.asOrganization())) {
                    m(true)
                }
            }
            is NavigateToFail -> {
                navController.s0(MicrofinanceRoute.FailRoute.buildUrl(navigationEffect.asOrganization())) {
                    m(true)
                }
            }
            is NavigateToPinInput -> {
                onLoadingChanged(true)
                // Flag the PIN screen to run its pre-init call, then return to it
                navController.I(MicrofinanceRoute.PinInputRoute.route)
                    .h().q("callPreInit", true)
                navController.D0(MicrofinanceRoute.PinInputRoute.route, false)

                // onError is reported last, after loading is set, the callPreInit flag is written
                // and D0 is called.
                onError(navigationEffect.asException())
            }
        }
    }
}
