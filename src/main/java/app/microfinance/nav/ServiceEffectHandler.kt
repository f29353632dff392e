package app.microfinance.nav

import app.di.providers2.BrowserRoute
import customerinput.CustomerInputContract
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateAfterDelay
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateBack
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateToBrowser
import customerinput.CustomerInputContract.CustomerInputEffect.NavigationEffect.NavigateToPreview
import androidx.navigation.NavHostController
import androidx.compose.material.DrawerState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * route is used only as the browser screen name, never as a navigation target.
 */
class ServiceEffectHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val route: String,
    private val drawerState: DrawerState
) : (CustomerInputContract.CustomerInputEffect.NavigationEffect) -> Unit {

    override fun invoke(navigationEffect: CustomerInputContract.CustomerInputEffect.NavigationEffect) {
        when (navigationEffect) {
            is NavigateBack -> navController.popBackStack()
            is NavigateAfterDelay -> {
                // Same drawerState.open() launch as TimeoutError in MicrofinanceEffectHandler;
                // navController is not touched.
                scope.launch {
                    drawerState.open()
                }
            }
            is NavigateToPreview -> {
                // Uses t0 with no options block, unlike the browser navigation below.
                navController.navigate(MicrofinanceRoute.GardaLinRoute.buildUrl(navigationEffect.asCustomer()))
            }
            is NavigateToBrowser -> {
                navController.navigate(
                    BrowserRoute.routeWithArgs(
                        screenName = route,
                        url = navigationEffect.asUrl()
                    )
                ) {
                    launchSingleTop = true
                }
            }
        }
    }
}
