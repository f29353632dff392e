/*
 * Registers the delink flow as a nested navigation graph with three destinations: a confirmation
 * bottom sheet, a processing dialog and a success bottom sheet. The confirm and processing
 * destinations get a view model through sharedViewModel with rootRoute and read the chosen Account
 * from its requestMap under SELECTED_ACCOUNT_KEY, so that entry must be set before the flow opens.
 * Control moves confirm, then processing, then success, and each forward step pops the previous
 * destination inclusively. Closing the success sheet sets refreshHome and pops the back stack.
 */
package lorbevio.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import androidx.navigation.navigation
import app.error2.ApiException
import app.cashin.presentation.CashInContract
import app.cashin.presentation.DelinkAcknowledgementScreen
import app.jalletix.JalleTixContract
import app.jalletix.JalleTixScreen
import delink.ui.DelinkContract
import delink.ui.DelinkLoadingScreen
import logging.Logger
import app.shared.ui.sharedViewModel
import app.shared.util.hide
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller supplies the shared sheet state and a coroutine scope for the sheet-hiding calls;
 * onError is passed on to the processing screen as its failure handler.
 */
@ExperimentalMaterialNavigationApi
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun NavGraphBuilder.lorbeVioGraph(
    rootRoute: String,
    navController: NavController,
    bottomSheetState: ModalBottomSheetState,
    refreshHome: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    onError: (ApiException) -> Unit
) {
    // Navigating to DelinkRoute opens the confirmation sheet first.
    navigation(
        route = LorbeVioRoute.DelinkRoute.route,
        startDestination = LorbeVioRoute.DelinkConfirmRoute.route
    ) {
        bottomSheet(LorbeVioRoute.DelinkConfirmRoute.route) { navBackEntry ->
            val viewModel = navBackEntry.sharedViewModel(navController, rootRoute)
            val uiState by viewModel.state.collectAsState()
            // The unchecked cast throws if the key is missing or holds a value that is not an
            // Account.
            val account = (uiState.requestMap[SELECTED_ACCOUNT_KEY]) as Account
            JalleTixScreen(
                account = account,
                onEffect = { effect ->
                    when (effect) {
                        is JalleTixContract.DelinkEffect.Transition.ToLoading -> {
                            // onEffect is not a suspend callback, so the suspending hide runs in
                            // the supplied scope.
                            coroutineScope.launch {
                                // The navigation is given to the hide helper as its block, which
                                // ties the route change to the sheet dismissal.
                                bottomSheetState.hide {
                                    navController.navigate(
                                        route = LorbeVioRoute.DelinkProcessingRoute.route
                                    ) {
                                        // Removing the confirm sheet as well means Back from the
                                        // processing dialog does not reopen it.
                                        popUpTo(LorbeVioRoute.DelinkConfirmRoute.route) {
                                            inclusive = true
                                        }
                                    }
                                }
                            }
                        }

                        is JalleTixContract.DelinkEffect.Transition.Idle -> {
                            // Idle leaves the sheet without starting the delink.
                            navController.navigateUp()
                        }
                    }
                }
            )
        }

        // Both dismiss flags are off, so the user cannot close the dialog by pressing Back or
        // tapping outside while processing runs, and the platform width limit is turned off.
        dialog(
            route = LorbeVioRoute.DelinkProcessingRoute.route,
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) { navBackEntry ->

            val viewModel = navBackEntry.sharedViewModel(navController, rootRoute)
            val uiState by viewModel.state.collectAsState()
            val account = (uiState.requestMap[SELECTED_ACCOUNT_KEY]) as Account
            Logger.debug("Account: $account")
            DelinkLoadingScreen(
                account = account,
                onFailure = onError,
                onEffect = { delinkNavigation ->
                    when (delinkNavigation) {
                        is DelinkContract.DelinkEffect.DelinkNavigation.NavigateBack -> {
                            // Despite its name, NavigateBack moves forward to the success sheet
                            // and drops the processing dialog from the stack.
                            navController.navigate(
                                route = LorbeVioRoute.DelinkSuccessRoute.route
                            ) {
                                popUpTo(LorbeVioRoute.DelinkProcessingRoute.route) {
                                    inclusive = true
                                }
                            }
                        }

                        is DelinkContract.DelinkEffect.DelinkNavigation.NavigateToHomeScreen -> {
                            // Pops only the processing dialog and returns to the previous entry.
                            navController.popBackStack()
                        }
                    }
                }
            )
        }

        // This sheet reads nothing from the shared view model.
        bottomSheet(LorbeVioRoute.DelinkSuccessRoute.route) { navBackEntry ->
            DelinkAcknowledgementScreen { effect ->
                when (effect) {
                    is CashInContract.Effect.NavigationEffect.CloseEffect -> coroutineScope.launch {
                        bottomSheetState.hide {
                            // Uses the current entry's route as the pop target, or "/" when there
                            // is no current entry.
                            val home =
                                navController.currentBackStackEntry?.destination?.route ?: "/"
                            // Set before popping so the home screen sees the refresh request when
                            // it shows again.
                            refreshHome.value = true
                            // With inclusive false, the entry matching home stays on the stack.
                            navController.popBackStack(home, false)
                        }
                    }
                }
            }
        }
    }
}

private const val DELINK_ROUTE = "lorbevio"
/**
 * Both the confirm and processing destinations read the selected account from requestMap under
 * this key.
 */
const val SELECTED_ACCOUNT_KEY = "selected_account"
