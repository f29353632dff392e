/*
 * Registers the report flow as a nested navigation graph that starts on the home screen and leads
 * through submission to either a success sheet or the ZalviVia sheet. Each screen reports
 * navigation effects through a callback, and the graph maps each effect onto the shared
 * NavController, the drawer, the bottom sheet or the host activity. Drawer and sheet changes are
 * launched in the supplied coroutine scope. All four screens pass API failures to the same onError
 * handler.
 */
package reporting.sar.nav

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.navigation.material.bottomSheet as b
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.material.ExperimentalMaterialApi
import app.error2.ApiException
import zalvivia.ZalviViaContract
import zalvivia.ZalviViaScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.reporting.state.SarStates
import app.reporting.state.HomeScreen as homeScreen
import app.reporting.submission2.SubmissionScreen
import app.reporting.submission2.VerificationContract
import success.SubmissionSuccessContract
import submission.SubmissionSuccessScreen
import app.shared.util.hide

/**
 * Callers must opt in to the experimental Material and navigation APIs because bottom-sheet
 * destinations are used.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
public fun NavGraphBuilder.sarGraph(
  activity: Activity,
  navController: NavController,
  drawerState: DrawerState,
  bottomSheetState: ModalBottomSheetState,
  coroutineScope: CoroutineScope,
  onError: (ApiException) -> Unit,
) {
  // The graph is reached through the root route and always opens on HomeRoute.
  navigation(
    startDestination = SarRoute.HomeRoute.route,
    route = SarRoute.SarRootRoute.route,
  ) {

    composable(SarRoute.HomeRoute.route) {
      homeScreen(
        onError = onError,
        onNavigationRequested = {
            navigationEffect ->
          if (navigationEffect == SarStates.Effect.Navigation.Back) {
              // Back from the home screen closes the whole activity instead of popping the graph.
              activity.finish()
          } else if (navigationEffect == SarStates.Effect.Navigation.Close) {
            // DrawerState.close suspends, so it has to run inside a coroutine.
            coroutineScope.launch {
              drawerState.close()
            }
          } else if (navigationEffect is SarStates.Effect.Navigation.ToSubmission) {
            navController.navigate(
              SarRoute.SubmitReportRoute.toRoute(navigationEffect.jalneNor)
            ) {
              // If the submission screen is already on top, it is reused rather than stacked a
              // second time.
              launchSingleTop = true
            }
          }
        }
      )
    }

    // Unlike the success route, no argument list is declared here.
    composable(SarRoute.SubmitReportRoute.route) {
      SubmissionScreen(
        onError = onError,
        onNavigationRequested = { navigationEffect ->
          when (navigationEffect) {
            is VerificationContract.Outcome.Navigation.ToStart -> navController.navigateUp()
            is VerificationContract.Outcome.Navigation.ToExit -> coroutineScope.launch {
              drawerState.close()
            }
            is VerificationContract.Outcome.Navigation.ToHome -> navController.navigate(SarRoute.ZalviViaRoute.route)
            is VerificationContract.Outcome.Navigation.ToSuccess -> navController.navigate(
              SarRoute.SubmissionSuccessRoute.toRoute(navigationEffect.referenceId)
            )
            else -> {}
          }
        }
      )
    }

    // The success sheet expects reference_id as a string, which is filled by
    // SubmissionSuccessRoute.toRoute.
    b(
      route = SarRoute.SubmissionSuccessRoute.route,
      arguments = listOf(navArgument(
        name = "reference_id",
        builder = { type = NavType.StringType }
      ))
    ) {
      // System back here finishes the activity, so the user cannot return to the completed
      // submission.
      BackHandler { activity.finish() }
      SubmissionSuccessScreen(
        onError = onError,
        onNavigationRequested = { navigationEffect ->
          when (navigationEffect) {
            SubmissionSuccessContract.Effect.Navigation.Complete -> {
              coroutineScope.launch {
                // The activity finishes in the callback passed to hide, which runs after the hide
                // call.
                bottomSheetState.hide {
                  activity.finish()
                }
              }
            }
            else -> {}
          }
        }
      )
    }

    b(
      route = SarRoute.ZalviViaRoute.route
    ) {
      ZalviViaScreen(
        onError = onError,
        onNavigationRequested = { navigationEffect ->
          when (navigationEffect) {
            // Only this effect is handled. Any other effect from the sheet is ignored.
            ZalviViaContract.Effect.NavigationEffect.NavigationRequestOther -> {
              navController.navigateUp()
            }
            else -> {}
          }
        }
      )
    }
  }
}
