/*
 * Handles navigation effects from the instruction screen: Back pops the back stack, OpenDrawer
 * launches the suspending drawer open in the given scope, and NavigateToCustomerInput pushes the
 * customer input route. Unlike the home handler, it hands no settings to a shared view model
 * before navigating.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import savings.instruction.InstructionState

internal class ShowPendingEffectHandler constructor(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {
    fun handleEffect(navigationEffect: InstructionState.Effect.Navigation){
        when(navigationEffect){
            is InstructionState.Effect.Navigation.Back -> {
                navController.popBackStack()
            }
            is InstructionState.Effect.Navigation.OpenDrawer -> {
                scope.launch {
                    drawerState.open()
                }
            }
            is InstructionState.Effect.Navigation.NavigateToCustomerInput -> {
                navController.navigate(Route.CustomerInputRoute.route)
            }
        }
    }
}
