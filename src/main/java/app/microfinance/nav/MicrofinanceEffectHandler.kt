/*
 * Maps screen-specific error effects to navigation responses. Fatal and retryable errors pop the
 * current back-stack entry. A timeout opens the drawer in a coroutine on the supplied scope,
 * leaving the back stack unchanged.
 */
package app.microfinance.nav

import androidx.navigation.NavHostController
import productdetails.ViewStates
import productdetails.ViewStates.ScreenError.SpecificError.FatalError
import productdetails.ViewStates.ScreenError.SpecificError.RetryableError
import productdetails.ViewStates.ScreenError.SpecificError.TimeoutError
import androidx.compose.material.DrawerState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal class MicrofinanceEffectHandler(
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : (ViewStates.ScreenError.SpecificError) -> Unit {

    override fun invoke(navigationEffect: ViewStates.ScreenError.SpecificError) {
        when (navigationEffect) {
            // FatalError and TimeoutError are matched by equality, while RetryableError is matched
            // with an is type check.
            FatalError -> {
                // The Boolean from popBackStack is ignored, so when there is nothing to pop, this
                // branch does nothing further.
                navController.popBackStack()
            }
            TimeoutError -> {
                // drawerState.open() suspends, so it runs in the given scope
                scope.launch {
                    drawerState.open()
                }
            }
            is RetryableError -> {
                navController.popBackStack()
            }
        }
    }
}
