package app.microfinance.nav

import app.di.providers2.BrowserRoute
import customerinput.CustomerInputContract
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateAfterDelay
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateBack
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateToBrowser
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateToPreview
import gc.w_2
import t3.w1_2
import yt0.i_2
import yt0.s0_2

/**
 * route is used only as the browser screen name, never as a navigation target.
 */
class ServiceEffectHandler(
    private val navController: w_2,
    private val scope: s0_2,
    private val route: String,
    private val drawerState: w1_2
) : (CustomerInputContract.CustomerInputEffect.NavigationEffect) -> Unit {

    override fun invoke(navigationEffect: CustomerInputContract.CustomerInputEffect.NavigationEffect) {
        when (navigationEffect) {
            is NavigateBack -> navController.w0()
            is NavigateAfterDelay -> {
                // Same drawerState.n() launch as TimeoutError in MicrofinanceEffectHandler;
                // navController is not touched.
                i_2.e(scope) {
                    drawerState.n()
                }
            }
            is NavigateToPreview -> {
                // Uses t0 with no options block, unlike the browser navigation below.
                navController.t0(MicrofinanceRoute.GardaLinRoute.buildUrl(navigationEffect.asCustomer()))
            }
            is NavigateToBrowser -> {
                navController.s0(
                    BrowserRoute.routeWithArgs(
                        screenName = route,
                        url = navigationEffect.asUrl()
                    )
                ) {
                    m(true)
                }
            }
        }
    }
}
