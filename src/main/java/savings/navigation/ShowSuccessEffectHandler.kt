/*
 * Reacts to dashboard filter actions with navigation: Idle pops the back stack, and Loading opens
 * the drawer in the given coroutine scope.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import savings.dashboard.ScreenModels

internal class ShowSuccessEffectHandler constructor(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState

) {

    fun handleEffect(navigationEffect: ScreenModels.ErrorState.FilterAction){
        // Any filter action other than Idle or Loading falls into the empty else branch and causes
        // no action.
        when(navigationEffect){
            ScreenModels.ErrorState.FilterAction.Idle -> {
                navController.popBackStack()
            }
            ScreenModels.ErrorState.FilterAction.Loading -> {
                scope.launch {
                    drawerState.open()
                }
            }
            else -> {}
        }

    }

}
