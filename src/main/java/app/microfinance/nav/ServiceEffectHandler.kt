package app.microfinance.nav

import app.di.providers2.BrowserRoute
import customerinput.CustomerInputContract
import customerinput.CustomerInputContract.Effect.Navigation.OpenDrawerEffect as NavigateAfterDelay
import customerinput.CustomerInputContract.Effect.Navigation.BackNavigationEffect as NavigateBack
import customerinput.CustomerInputContract.Effect.Navigation.OpenTnc as NavigateToBrowser
import customerinput.CustomerInputContract.Effect.Navigation.ProceedToOrganization as NavigateToPreview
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
) : (CustomerInputContract.Effect.Navigation) -> Unit {

    override fun invoke(navigationEffect: CustomerInputContract.Effect.Navigation) {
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
                navController.navigate(MicrofinanceRoute.GardaLinRoute.instance.buildUrl(navigationEffect.organization))
            }
            is NavigateToBrowser -> {
                navController.navigate(
                    BrowserRoute.BrowserWithArgsRoute.buildRoute(
                        title = route,
                        url = navigationEffect.url

                    )
                ) {
                    launchSingleTop = true
                }
            }
        }
    }
}
