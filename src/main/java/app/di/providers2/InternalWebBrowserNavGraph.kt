/*
 * Registers a nested navigation graph whose one destination shows InternalWebBrowserScreen for a
 * title and URL read from the route's arguments. It also turns the screen's navigation effects
 * into actions on the host. Dismiss pops the back stack, or finishes the activity when there is
 * nothing to pop. OpenExternal hides the keyboard and closes the drawer in the given coroutine
 * scope. Error reporting and drawer gesture changes pass straight through to the screen.
 */
package app.di.providers2

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.di.providers2.NavigationState.NavigationEffect
import app.error2.ApiException
import app.shared.util.hideKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val INTERNAL_WEB_BROWSER_ROUTE = "internal_web_browser"
/**
 * These keys must match the placeholder names in BrowserRoute.BrowserWithArgsRoute.route, or the
 * getString calls below find nothing.
 */
private const val ARG_TITLE = "title"
private const val ARG_URL = "url"

fun NavGraphBuilder.internalWebBrowserGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onDrawerGestureChange: (Boolean) -> Unit = {},
    onError: (ApiException) -> Unit
) {
    // The nested graph sits under BrowserHomeRoute's route and opens directly on the destination
    // that carries the arguments.
    destination(
        NavGraphBuilder(
            provider = provider,
            startDestination = BrowserRoute.BrowserWithArgsRoute.route,
            route = BrowserRoute.BrowserHomeRoute.route
        ).apply {
            composable(
                route = BrowserRoute.BrowserWithArgsRoute.route,
                arguments = listOf(
                    navArgument(ARG_URL) { type = NavType.StringType }
                )
            ) { backStackEntry ->
                val title = backStackEntry.arguments?.getString(ARG_TITLE)
                val url = backStackEntry.arguments?.getString(ARG_URL)

                // If either argument is absent, this destination renders nothing.
                if (title != null && url != null) {
                    InternalWebBrowserScreen(
                        title = title,
                        url = url,
                        onDrawerGestureChange = onDrawerGestureChange,
                        onError = onError,
                        onNavigationRequested = { navigationEffect ->
                            when (navigationEffect) {
                                is NavigationEffect.ScreenEffect.Dismiss -> {
                                    // popBackStack returns false when there is no entry to pop, so
                                    // the activity itself is closed instead.
                                    if (!navController.popBackStack()) {
                                        activity.finish()
                                    }
                                }

                                is NavigationEffect.ScreenEffect.OpenExternal -> {
                                    hideKeyboard(activity)
                                    // DrawerState.close is a suspend function that animates the
                                    // drawer, so it must be launched in the caller's scope.
                                    coroutineScope.launch {
                                        drawerState.close()
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    )
}
