/*
 * Builds a nested navigation graph for account registration that opens on Home and leads to the
 * Dashboard, RegistrationType and KycService screens. Screens hand data forward through a shared
 * view model obtained with the root route as parent. The sending callback stores values with
 * addResponses under the private string keys at the end of the file before it navigates. The
 * receiving screen reads the same key from its collected state and casts it to the type it
 * expects. Going into KYC turns the drawer gesture off, and any KYC navigation event turns it back
 * on and calls setUpRoutes.
 */
package accountregistration

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import home.HomeContract
import accountregistration.ui.home.HomeScreen
import app.dashboard.DashboardPage
import app.dashboard.GenericPage
import app.error2.ApiException
import app.flutter.bridge.FlutterEngineManager
import app.flutter.bridge.FlutterViewEngine
import app.registration.type.YouthRegistrationContract
import app.registration.type.RegistrationTypeScreen
import app.shared.ui.sharedViewModel
import com.prinonia.businessapp.flutter.youthregistration.PigeonYouthRegistrationApi
import dashboard.DashboardContract
import dashboard.DashboardScreen
import dashboard.SummaryPageState
import io.flutter.plugin.common.BasicMessageChannel
import kycservice.KycServiceContract
import kycservice.KycServiceScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import summary.ServiceItem

/**
 * Called at the end of every KycService navigation callback, so the Flutter root route handler is
 * registered again after each such event.
 */
fun setUpRoutes() {
    registerRootRoute()
}

/**
 * flutterViewEngine is a function rather than an engine, so each call site gets the engine at the
 * moment it runs: the KYC back handler and KycServiceScreen.
 */
fun NavGraphBuilder.accountRegistrationGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    flutterViewEngine: () -> FlutterViewEngine,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    val rootDestination = AccountRegistrationRoute.Root.route
    val homeDestination = AccountRegistrationRoute.Home.route
    val dashboardDestination = AccountRegistrationRoute.Dashboard.route
    val registrationTypeDestination = AccountRegistrationRoute.RegistrationType.route
    val kycServiceDestination = AccountRegistrationRoute.KycService.route

    // Home is the start destination and rootDestination is the graph route. Every composable below
    // passes rootDestination as the parent route to sharedViewModel, which is what lets a value
    // stored by one screen be read by the next.
    navigation(homeDestination, rootDestination) {
        composable(homeDestination) { navBackStackEntry ->
            val shareViewModel =
                sharedViewModel(
                    entry = navBackStackEntry,
                    navController = navController,
                    parentRoute = rootDestination
                )

            HomeScreen(
                onNavigationRequested = { navigationEffect ->
                    when (navigationEffect) {
                        is HomeContract.HomeEffect.Navigation.NavigateUp -> {
                            // Home is the first screen of the graph, so going up from it finishes
                            // the whole activity instead of popping a destination.
                            activity.finish()
                        }

                        is HomeContract.HomeEffect.Navigation.OpenDrawer -> {
                            // drawerState.open() suspends, so it runs in the caller's coroutine
                            // scope rather than in the click callback.
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is HomeContract.HomeEffect.Navigation.ToRegistrationType -> {
                            // Must run before navigate: RegistrationType reads both keys with
                            // non-null casts, and without these entries its composition would fail
                            // on the cast.
                            shareViewModel.addResponses(
                                mapOf(
                                    service to navigationEffect.service,
                                    genericPageSettingsKey to navigationEffect.metadata.pages
                                )
                            )
                            navController.navigate(registrationTypeDestination)
                        }

                        is HomeContract.HomeEffect.Navigation.ToDashboard -> {
                            // Stores the page settings and summary state that the Dashboard
                            // destination casts to DashboardPage and SummaryPageState.
                            shareViewModel.addResponses(
                                mapOf(
                                    dashboardPageSettingsKey to navigationEffect.dashboardPage,
                                    summaryPageStateKey to navigationEffect.summaryPageState
                                )
                            )
                            navController.navigate(dashboardDestination)
                        }

                        else -> Unit
                    }
                },
                onError = onError
            )
        }

        // collectAsState makes this destination recompose whenever the shared responses map
        // changes.
        composable(route = dashboardDestination) { navBackStackEntry ->
            val dashboardState = sharedViewModel(
                navBackStackEntry,
                navController,
                rootDestination
            ).state.collectAsState()

            DashboardScreen(
                dashboardPageSettings = dashboardState.value.responses[dashboardPageSettingsKey] as DashboardPage,
                summaryPageState = dashboardState.value.responses[summaryPageStateKey] as SummaryPageState,
                invokeNavigation = { navigationEffect ->
                    when (navigationEffect) {
                        is DashboardContract.DashboardEffect.NavigationEffect.NavigateUp -> {
                            // Pops back to Home, the only screen in this graph that navigates
                            // here.
                            navController.navigateUp()
                        }

                        is DashboardContract.DashboardEffect.NavigationEffect.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        else -> Unit
                    }
                },
                onError = onError
            )
        }

        composable(registrationTypeDestination) { navBackStackEntry ->
            val registrationViewModel =
                sharedViewModel(
                    navBackStackEntry,
                    navController,
                    rootDestination
                )
            val state = registrationViewModel.state.collectAsState()
            // The value under genericPageSettingsKey comes from navigationEffect.metadata.pages on
            // Home, and only its registrationTypePage is passed on.
            RegistrationTypeScreen(
                registrationTypePage = (state.value.responses[genericPageSettingsKey] as GenericPage).registrationTypePage,
                service = state.value.responses[service] as ServiceItem,
                onNavigationRequested = { navigationEffect ->
                    when (navigationEffect) {
                        is YouthRegistrationContract.Effect.Navigation.NavigateUp -> {
                            navController.navigateUp()
                        }

                        is YouthRegistrationContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is YouthRegistrationContract.Effect.Navigation.LaunchKyc -> {
                            // Turns the drawer gesture off while KYC is shown. It is only turned
                            // back on in the KycService navigation callback.
                            onDrawerGestureChange(false)
                            // KycService casts this entry to
                            // PigeonYouthRegistrationApi.RegistrationRequest, so it has to be
                            // stored before the navigate call below.
                            registrationViewModel.addResponses(
                                mapOf(
                                    sdkPropertiesKey to navigationEffect.sdkProperties
                                )
                            )
                            navController.navigate(kycServiceDestination)
                        }

                        else -> Unit
                    }
                },
                onError = onError
            )
        }

        composable(kycServiceDestination) { navBackStackEntry ->
            val kycViewModel =
                sharedViewModel(navBackStackEntry, navController, rootDestination)

            val state = kycViewModel.state.collectAsState()
            // Intercepts system back on this screen and only stops the Flutter engine. The back
            // stack is not touched here, so leaving the screen depends on the navigation events
            // KycServiceScreen emits.
            BackHandler(true) {
                flutterViewEngine().stopEngine()
            }

            // After every navigation event, including those the when ignores, the callback
            // re-enables the drawer gesture and re-registers the Flutter root route.
            KycServiceScreen(
                activity = activity,
                sdkProperties = state.value.responses[sdkPropertiesKey] as PigeonYouthRegistrationApi.RegistrationRequest,
                flutterViewEngine = flutterViewEngine,
                onNavigationRequested = { navigationEffect ->
                    when (navigationEffect) {
                        is KycServiceContract.NavigationEvent.Destination.NavigateUp -> {
                            navController.navigateUp()
                        }

                        is KycServiceContract.NavigationEvent.Destination.ToHome -> {
                            // ToHome finishes the activity instead of navigating to the Home
                            // destination of this graph.
                            activity.finish()
                        }

                        else -> Unit
                    }
                    onDrawerGestureChange.invoke(true)
                    setUpRoutes()
                }
            )
        }
    }
}

// Registers a no-op handler for the Flutter root route.
private fun registerRootRoute() {
    // Because setUpRoutes calls this after KYC navigation events, the "/" handler is set again
    // each time KYC navigates.
    FlutterEngineManager.getRouteSwitcherApi().setNavigationHandler(
        "/",
        api.RouteSwitcherApi.Reply<Void> { }
    )
}

/**
 * Each key is written by one screen's navigation callback and read by the destination it navigates
 * to. A key and its cast type must stay paired on both sides.
 */
private const val genericPageSettingsKey = "generic_page_settings"
private const val dashboardPageSettingsKey = "dashboard_page_settings"
private const val summaryPageStateKey = "summary_page_state"
private const val service = "service"
/**
 * Written on LaunchKyc in RegistrationType and read only by the KycService destination.
 */
private const val sdkPropertiesKey = "sdk-properties"
