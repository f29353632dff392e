/*
 * Turns each navigation outcome from the summary screen into a UI action: popping the back stack,
 * opening the drawer, or storing the account-creation response and moving to the success or fail
 * route. Callers pass each effect to handleEffect, while the navigation controller, coroutine
 * scope, drawer state and loading callback all come in through the constructor.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import savings.summary.SummaryContract

internal class CreateAccountEffectHandler constructor(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val setLoading: (Boolean) -> Unit,
    private val sharedViewModel: SharedViewModel,
    private val drawerState: DrawerState
){
    fun handleEffect(navigationEffect: SummaryContract.SummaryEffect.Outcome) {
        when(navigationEffect){
            is SummaryContract.SummaryEffect.Outcome.NavigateBack -> {
                navController.popBackStack()
            }
            is SummaryContract.SummaryEffect.Outcome.OpenDrawer -> {
                // DrawerState.open is a suspend function that animates the drawer, so it runs in
                // the given scope and handleEffect itself never suspends.
                scope.launch {
                    drawerState.open()
                }
            }
            is SummaryContract.SummaryEffect.Outcome.ToSuccess -> {
                setLoading(false)
                sharedViewModel.addResponses(mapOf("create_acc_response" to navigationEffect.info))
                navController.navigate(Route.SavingsSuccessRoute.route)
            }

            is SummaryContract.SummaryEffect.Outcome.ToFail -> {
                setLoading(false)
                sharedViewModel.addResponses(mapOf("create_acc_response" to navigationEffect.info))
                navController.navigate(Route.SavingsFailRoute.route)
            }

        }

    }

}
