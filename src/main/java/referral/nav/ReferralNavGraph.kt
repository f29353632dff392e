/*
 * Registers the referral flow as a nested navigation graph that opens on the home screen, with the
 * success screen shown as a bottom-sheet destination. Home screen navigation events become
 * controller calls: going up, opening the drawer in the shared coroutine scope, or pushing the
 * success sheet. The success sheet's back effect acts on the shared sheet state in that same
 * scope. The drawer and sheet states belong to the caller, and this graph only drives them.
 */
package referral.nav

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.error2.ApiException
import app.referral.home.ReferralHomeEvents
import app.referral.home.ReferralHomeScreen
import app.referral.success.SubmissionSuccessContract
import app.referral.success.SubmissionSuccessScreen
import app.shared.util.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.DrawerState

private const val ROUTE_REFERRAL = "referral"

/**
 * An extension on NavGraphBuilder, so it can be called inside any NavHost builder. The opt-in
 * annotation passes the experimental bottom-sheet API requirement on to its callers.
 */
@ExperimentalMaterialNavigationApi
fun NavGraphBuilder.referralNavGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onError: (ApiException) -> Unit
) {

    // The nested graph is reached through Root's route, and navigating there lands on Home because
    // Home is the start destination.
    navigation(
        startDestination = ReferralRoute.Home.route,
        route = ReferralRoute.Root.route
    ) {
        composable(
            route = ReferralRoute.Home.route
        ) {
            ReferralHomeScreen(
                onError = onError,
                onNavigationRequested = { effect ->
                    when (effect) {
                        is ReferralHomeEvents.ScreenEvent.NavigationEvent.NavigateUpEvent -> {
                            // Navigating up from Home finishes the whole activity whenever navigateUp()
                            // returns false.
                            if (navController.navigateUp().not()) {
                                activity.finish()
                            }
                        }

                        is ReferralHomeEvents.ScreenEvent.NavigationEvent.OpenDrawerEvent -> {
                            // DrawerState.open is a suspending call, so it runs in the passed
                            // scope instead of directly inside the callback.
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is ReferralHomeEvents.ScreenEvent.NavigationEvent.ToSuccessEvent -> {
                            // launchSingleTop keeps a repeated ToSuccessEvent, such as a double
                            // tap, from stacking a second copy of Success while it is already on
                            // top of the back stack.
                            navController.navigate(ReferralRoute.Success.route) {
                                launchSingleTop = true
                            }
                        }
                    }
                }
            )
        }
        // Because it is registered with bottomSheet, Success renders inside the
        // ModalBottomSheetLayout that hosts this graph, over the Home screen.
        bottomSheet(
            route = ReferralRoute.Success.route
        ) {
            SubmissionSuccessScreen(
                onNavigationRequested = { effect ->
                    when (effect) {
                        is SubmissionSuccessContract.Effect.NavigateEffect.NavigateBack -> {
                            coroutineScope.launch {
                                bottomSheetState.hide {
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}
