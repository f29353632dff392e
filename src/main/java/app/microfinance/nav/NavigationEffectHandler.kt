/*
 * Turns organization-screen navigation effects into controller calls. Going back pops the stack,
 * or finishes the activity when nothing was popped. Going home launches DrawerStateCoroutine with
 * the drawer state on the given scope. The customer-input and receipt effects navigate forward,
 * each with its own navigation options object.
 */
package app.microfinance.nav

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.home2.OrganizationContract.OrganizationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigationEffectHandler(
    private val navController: NavController,
    private val activity: Activity,
    private val coroutineScope: CoroutineScope,
    private val drawerState: DrawerState
) : (OrganizationEffect.NavigationEffect) -> Unit {
    override fun invoke(navigationEffect: OrganizationEffect.NavigationEffect) {
        when (navigationEffect) {
            is OrganizationEffect.NavigationEffect.NavigateBack -> {
                val isPopped = navController.popBackStack()
                // popBackStack returns false when no entry was removed, for example on the start
                // destination, so the activity is finished instead.
                if (!isPopped) {
                    activity.finish()
                }
            }

            is OrganizationEffect.NavigationEffect.NavigateHome -> {
                coroutineScope.launch(block = DrawerStateCoroutine(drawerState))
            }

            is OrganizationEffect.NavigationEffect.ToCustomerInput -> {
                // The effect's organization is built into the customer-input URL, so that screen
                // receives it as part of its route.
                navController.navigate(
                    MicrofinanceRoute.CustomerInputRoute.instance.buildUrl(
                        organization = navigationEffect.organization
                    ),
                    CustomerInputNavOptions
                )
            }

            is OrganizationEffect.NavigationEffect.ToReceipt -> {
                // The receipt route is used as it is, with no arguments taken from the effect.
                navController.navigate(
                    MicrofinanceRoute.ReceiptRoute.instance.route,
                    ReceiptNavOptions
                )
            }
        }
    }
}
