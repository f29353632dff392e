@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.microfinance.nav

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.DrawerState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import customerinput.CustomerInputScreen
import gardalin.GardaLinScreen
import app.home2.HomeScreen
import kotlinx.coroutines.CoroutineScope
import app.model.Downloadable
import app.error2.ApiException
import app.pin.PinInputScreen
import productdetails.ProductDetailsScreen
import app.payment2.ProductsScreen
import receipt.ReceiptScreen
import resources.R
import mr.ProcessingScreen as SubmissionScreen
import app.microfinance.fail.ZalviViaScreen
import app.di2.SubmissionSuccessScreen
import app.di.provider.SelneNixScreen

/**
 * Registers the microfinance flow as a nested graph under Root. Each screen gets its callbacks and
 * a handler object built here, and those handlers do the actual navigation.
 */
fun NavGraphBuilder.microfinanceNavGraph(
    activity: Activity,
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    isEnabled: Boolean,
    onDownloadFile: (Downloadable) -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    // Navigating to Root.route opens Home, because Home is the nested graph's start destination.
    navigation(
        startDestination = MicrofinanceRoute.HomeRoute.instance.route,
        route = MicrofinanceRoute.RootRoute.instance.route
    ) {
        composable(MicrofinanceRoute.HomeRoute.instance.route) {
            HomeScreen(
                onError = onError,
                onNavigationRequested = NavigationEffectHandler(navController, activity, coroutineScope, drawerState)
            )
        }
        composable(MicrofinanceRoute.ReceiptRoute.instance.route) {
            ReceiptScreen(
                onError = onError,
                onDownloadFile = onDownloadFile,
                onNavigationRequested = ReceiptNavigationHandler(navController, activity, coroutineScope, drawerState)::handleNavigationEffect
            )
        }
        // "organization" has no default and is not nullable, so every URL built for this route
        // must supply it.
        composable(
            MicrofinanceRoute.CustomerInputRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                }
            )
        ) {
            // The string is resolved during composition so it follows the current configuration.
            // The handler is not composable, so it receives the resolved text.
            val message = stringResource(R.string.customer_input_message)
            CustomerInputScreen(
                onError = onError,
                onNavigationRequested = ServiceEffectHandler(navController, coroutineScope, message, drawerState)
            )
        }
        composable(
            MicrofinanceRoute.GardaLinRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                }
            )
        ) {
            GardaLinScreen(
                onError = onError,
                onNavigationRequested = PopBackEffectHandler(navController, coroutineScope, drawerState)::handleNavigationEffect
            )
        }
        composable(
            MicrofinanceRoute.ProductsRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                },
                navArgument("availableBalance") {
                    type = NavType.StringType
                }
            )
        ) {
            // Arguments are positional: error callback first, then the navigation handler.
            ProductsScreen(
                onError,
                MultiRouteEffectHandler(navController, coroutineScope, drawerState)::handleNavigationEffect
            )
        }
        composable(
            MicrofinanceRoute.ProductDetailsRoute.instance.route,
            arguments = listOf(
                navArgument("organization", ProductDetailsOrganizationArgument),
                navArgument("productId") {
                    type = NavType.StringType
                },
                navArgument("availableBalance") {
                    type = NavType.StringType
                }
            )
        ) {
            ProductDetailsScreen(
                onError,
                MicrofinanceEffectHandler(navController, coroutineScope, drawerState)
            )
        }
        composable(
            MicrofinanceRoute.PinInputRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                },
                navArgument("charge") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) },
            exitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) },
            popEnterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) },
            popExitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) }
        ) {
            // Taken from the current entry's saved state, false when it is not set
            val callPreInit = navController.currentBackStackEntry
                ?.savedStateHandle
                ?.get<Boolean>("callPreInit")
                ?: false
            // The back handler and the navigation handler are separate objects. Back presses do
            // not go through the event handler.
            PinInputScreen(
                callPreInit,
                isEnabled,
                onError,
                ClearPreInitFlagAction(navController)::clearPreInitFlag,
                ExternalUrlEffectHandler(navController, coroutineScope, onDrawerGestureChange, drawerState)::handleNavigationEffect
            )
        }
        composable(
            MicrofinanceRoute.SelneNixRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                },
                navArgument("pinNonce") {
                    type = NavType.StringType
                },
                navArgument("encryptedPin") {
                    type = NavType.StringType
                },
                navArgument("geofence") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) },
            exitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) },
            popEnterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) }
        ) {
            // While this destination is composed, system back goes to this handler instead of the
            // default pop. The handler also receives the drawer-gesture callback.
            BackHandler(onBack = ConfirmCallback(onDrawerGestureChange, navController))
            SelneNixScreen(
                onError,
                SelneNixNavigationHandler(onDrawerGestureChange, navController)
            )
        }
        // Declares the same four string arguments as SelneNix, so the two routes must stay in
        // step.
        composable(
            MicrofinanceRoute.ProcessingRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                },
                navArgument("pinNonce") {
                    type = NavType.StringType
                },
                navArgument("encryptedPin") {
                    type = NavType.StringType
                },
                navArgument("geofence") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) },
            exitTransition = SubmissionExitTransition
        ) {
            // Always enabled, so system back never pops the submission screen directly.
            BackHandler(enabled = true, onBack = EmptyAction)
            SubmissionScreen(
                onError,
                SubmissionNavigationHandler(navController, onDrawerGestureChange, onError)
            )
        }
        composable(
            MicrofinanceRoute.SuccessRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) },
            exitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) }
        ) {
            // Back is handled through the activity rather than the NavController, and the same
            // applies on the fail screen.
            BackHandler(onBack = FinishActivityAction(activity))
            SubmissionSuccessScreen(
                onError,
                FinishActivityOnEffect(activity)
            )
        }
        composable(
            MicrofinanceRoute.FailRoute.instance.route,
            arguments = listOf(
                navArgument("organization") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(animationSpec = tween(durationMillis = 700)) },
            exitTransition = { fadeOut(animationSpec = tween(durationMillis = 700)) }
        ) {
            BackHandler(onBack = FinishActivityAction(activity))
            ZalviViaScreen(
                onError,
                FinishOnNavigationEffect(activity)::handleNavigationEffect
            )
        }
    }
}
