/*
 * Registers two agent-status destinations: a bottom sheet showing status choices, and a dialog
 * with a loading screen shown while a status change runs. Picking a new status pops the sheet and
 * opens the dialog with the chosen action link. The dialog pops itself on success and passes the
 * link to onNavigate as an EventRequest. On error it pops itself before handing the exception to
 * onError. Both destinations declare the same action_link string argument, matching the patterns
 * in AgentStatusRoute.
 */
package agentstatus.nav

import agentstatus.loader.AgentStatusLoadingScreen
import agentstatus.AgentStatusContract as UiState
import app.agentstatus.AgentStatusBottomSheetScreen
import app.agentstatus.AgentStatusContract.AgentStatusAction
import app.error2.ApiException
import app.model.EventRequest
import androidx.activity.compose.BackHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.agentStatusGraph(
    navController: NavController,
    onDrawerGestureChange: (initialDrawerGestureSettings: Boolean) -> Unit,
    onError: (exception: ApiException) -> Unit,
    onNavigate: (actionEventRequest: EventRequest) -> Unit
) {
    bottomSheet(
        route = AgentStatusRoute.ModalRoute.route,
        arguments = listOf(
            navArgument("action_link") { type = NavType.StringType }
        )
    ) {
        AgentStatusBottomSheetScreen(
            onDrawerGestureChange = onDrawerGestureChange
        ) { navigationEvent ->
            when (navigationEvent) {
                is AgentStatusAction.NavigateAction.CloseAction -> navController.popBackStack()
                is AgentStatusAction.NavigateAction.ChangeAgentStatus -> {
                    // Popping first removes the sheet, so the dialog lands on whatever was beneath
                    // it and the sheet is not left behind on the back stack.
                    navController.popBackStack()
                    navController.navigate(
                        route = AgentStatusRoute.ChangingRoute.buildRoute(navigationEvent.actionLink)
                    )
                }
            }

        }
    }
    dialog(
        route = AgentStatusRoute.ChangingRoute.route,
        arguments = listOf(
            navArgument("action_link") { type = NavType.StringType }
        )
    ) {
        // The empty handler consumes back presses, so the success and error callbacks are the only
        // code here that pops this dialog.
        BackHandler(enabled = true) {
            // Preventing back navigation while loading
        }
        AgentStatusLoadingScreen(
            onDrawerGestureChange = onDrawerGestureChange,
            onError = { exception ->
                navController.popBackStack()
                onError(exception)
            }
        ) { navigationEvent ->
            when (navigationEvent) {
                is UiState.Result.SuccessResult.Success -> {
                    // The dialog is removed before onNavigate runs, so the next destination is not
                    // opened on top of the loading screen.
                    navController.popBackStack()
                    onNavigate(
                        EventRequest(route = navigationEvent.actionLink)
                    )
                }
                else -> {}
            }
        }
    }
}
