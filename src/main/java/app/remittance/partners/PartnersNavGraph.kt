/*
 * Registers a nested graph whose start destination is the partners screen, which takes a country
 * list as a JSON string argument. The composable decodes it with the same list-of-Country adapter
 * the route builder encodes with, and shows the screen only when a list results. Screen navigation
 * effects become back-stack pops, a drawer open or a browser navigation.
 */
package app.remittance.partners

import android.app.Activity
import app.remittance.partners.PartnersRoute.AvailablePartnersRoot
import app.remittance.partners.PartnersRoute.Partners
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.composable
import com.prinonia.businessapp.remittance.domain.entities.Country
import app.error2.ApiException
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import androidx.navigation.navigation
import androidx.navigation.NavType
import app.common.GsonHelper
import com.squareup.moshi.Types
import androidx.compose.material.DrawerState
import app.di.providers2.BrowserRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val routePath = "remittance/available_partners"
private const val countriesArgName = "countries"

fun NavGraphBuilder.registerPartnersGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onError: (ApiException) -> Unit
) {
    navigation(
        startDestination = Partners.route, route = AvailablePartnersRoot.route
    ) {
        composable(
            route = Partners.route, arguments = listOf(navArgument(countriesArgName) {
                type = NavType.StringType
            })
        ) { backStackEntry ->
            val argsString = backStackEntry.arguments?.getString(countriesArgName)

            // A missing bundle or missing argument leaves argObj null, and then the screen is not
            // composed.
            val argObj: List<Country>? = if (backStackEntry.arguments == null) null
            else if (argsString == null) null
            else GsonHelper
                .getGson()
                .adapter<List<Country>>(Types.newParameterizedType(List::class.java, Country::class.java))
                .fromJson(argsString)

            // stringResource is composable, so the title is read here and captured by the effect
            // callback.
            val privacyPolicyTitle = stringResource(app.R.string.privacy_policy)

            timber.log.Timber.d(argObj.toString())

            argObj?.let {
                AvailablePartnersScreen(argObj, onError){
                    when (it) {
                        is PartnersContract.PartnersEffect.NavigationEffect.NavigateBack -> {
                            // popBackStack returns false when nothing was popped, so the activity
                            // finishes when this is the last entry.
                            if (!navController.popBackStack()) activity.finish()
                        }

                        is PartnersContract.PartnersEffect.NavigationEffect.OpenDrawer -> {
                            // DrawerState.open suspends, so it runs in the passed scope.
                            coroutineScope.launch { drawerState.open() }
                        }

                        is PartnersContract.PartnersEffect.NavigationEffect.ToTermsAndConditions -> {
                            // launchSingleTop avoids stacking a second browser entry on top of an
                            // identical one.
                            navController.navigate(
                                BrowserRoute.BrowserWithArgsRoute.buildRoute(
                                    title = privacyPolicyTitle, url = it.url
                                )
                            ) { launchSingleTop = true }
                        }
                    }
                }
            }

        }
    }
}
