/*
 * Defines the nested savings navigation graph: it sets Home as the first screen and registers one
 * composable destination for each step of the flow. Each destination fetches the shared view model
 * for the parent SavingsRoute, collects its state and casts values out of the requests and
 * responses maps by key to build its screen. Leaving a screen is handed to an effect handler
 * object, whose handleEffect or handleNavigationEffect method is passed in as the screen's
 * callback. Handlers are the only things here given the view model, so any value a later screen
 * casts must already be in the maps before that screen is shown.
 */
package savings.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.R
import app.savings.fail.ZalviViaScreen
import app.savings.success.SubmissionSuccessScreen
import app.error.di.HomeScreen
import app.nominee.ProductsScreen
import app.di.dashboard.NomineeInformationScreen
import app.repository.SavingsTypeScreen
import app.checkout.SchemeScreen
import app.error2.ApiException
import app.finance.Product
import app.finance.SavingsScheme
import app.home3.DashboardPage
import app.home3.GenericPage
import app.home3.SavingsPageSettings
import app.shared.ui.sharedViewModel
import app.savings.CustomerInputScreen
import androidx.navigation.NavHostController as w_2
import androidx.compose.material.DrawerState as w1_2
import kotlinx.coroutines.CoroutineScope
import savings.summary.SummaryScreen
import savings.instruction.InstructionScreen
import savings.dashboard.DashboardScreen

// Keys into the shared view model's request and response maps
private const val GENERIC_PAGE_SETTINGS = "generic_page_settings"

private const val SAVINGS_PAGE_SETTINGS = "savings_page_settings"

/**
 * Stored in responses as an Int and passed to SavingsTypeScreen as its step argument.
 */
private const val PAGE_SETTINGS_VERSION = "page_settings_version"

/**
 * Stored in responses as a Boolean. Both the Products screen and the Summary screen read it, so
 * they agree on whether nominee details are part of the flow.
 */
private const val IS_NOMINEE_PAGE_ENABLED = "is_nominee_page_enabled"

private const val SAVINGS_SCHEMES = "savings_schemes"

/**
 * Unlike most keys, this one and SELECTED_SCHEME_ID, SCHEME, SELECTED_PRODUCT and NOMINEE_INFO are
 * looked up in requests rather than responses.
 */
private const val CUSTOMER_MSISDN = "customer_msisdn"

private const val SESSION_ID = "session_id"

private const val SELECTED_SCHEME_ID = "selected_scheme_id"

private const val DASHBOARD_PAGE_SETTINGS = "dashboard_page_settings"

private const val SCHEME = "scheme"

private const val PRODUCTS = "products"

private const val SELECTED_PRODUCT = "selected_product"

private const val MATURITY_SUMMARY = "maturity_summary"

private const val NOMINEE_INFO = "nominee_info"

/**
 * Read only by the success and fail destinations, where its String map is merged into the
 * displayed info map.
 */
private const val CREATE_ACC_RESPONSE = "create_acc_response"

/**
 * The graph's screens are built from the callers' navController, drawerState and coroutineScope.
 * onError is passed to every screen that accepts it, and onDrawerGestureChange reaches only the
 * Summary step's handler, as its setLoading.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
fun NavGraphBuilder.savingsGraph(
    activity: Activity,
    navController: w_2,
    drawerState: w1_2,
    coroutineScope: CoroutineScope,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    // Because startDestination is Home, navigating to SavingsRoute opens the Home screen first.
    navigation(
        startDestination = Route.HomeRoute.route,
        route = Route.SavingsRoute.route
    ) {
        composable(Route.HomeRoute.route) {
            // Each destination passes the same parent route, SavingsRoute, so every lookup names
            // the same enclosing graph, not the destination's own entry.
            val sharedViewModel = sharedViewModel(
                it,
                navController,
                Route.SavingsRoute.route
            )
            // The resolved app name is handed to NavEffectHandler as its url argument.
            val title = stringResource(R.string.app_name)

            // Home reads nothing from the state. It is the first screen whose handler gets the
            // view model, before any of the keys below are read.
            HomeScreen(
                coroutineScope = coroutineScope,
                onError = onError,
                onNavigationRequested = NavEffectHandler(
                    navController = navController,
                    activity = activity,
                    scope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    url = title,
                    drawerState = drawerState
                )::handleEffect,
            )
        }

        composable(Route.DashboardRoute.route) {
            // Delegating with by makes the destination recompose whenever the view model emits a
            // new state.
            val state by sharedViewModel(
                it,
                navController,
                Route.SavingsRoute.route
            ).state.collectAsState()

            // DASHBOARD_PAGE_SETTINGS must already hold a DashboardPage. A missing or differently
            // typed value fails the cast when this destination composes.
            DashboardScreen(
                dashboardPage = state.responses[DASHBOARD_PAGE_SETTINGS] as DashboardPage,
                onError = onError,
                onNavigationRequested = ShowSuccessEffectHandler(
                    navController = navController,
                    scope = coroutineScope,
                    drawerState = drawerState
                )::handleEffect
            )
        }

        composable(Route.InstructionRoute.route) {
            val state by sharedViewModel(
                it,
                navController,
                Route.SavingsRoute.route
            ).state.collectAsState()

            // Only instructionPage is taken from the GenericPage here. Other destinations take
            // customerInputPage and savingsTypePage from the same object.
            val genericPage = state.responses[GENERIC_PAGE_SETTINGS] as GenericPage

            // ShowPendingEffectHandler receives no view model, so leaving this screen cannot
            // change the shared maps.
            InstructionScreen(
                instructionPage = genericPage.instructionPage,
                onNavigationRequested = ShowPendingEffectHandler(
                    navController = navController,
                    scope = coroutineScope,
                    drawerState = drawerState
                )::handleEffect
            )
        }

        composable(Route.CustomerInputRoute.route) {
            val sharedViewModel =
                sharedViewModel(
                    it,
                    navController,
                    Route.SavingsRoute.route
                )
            val state by sharedViewModel.state.collectAsState()

            // OpenSchemeEffectHandler is the only handler here besides NavEffectHandler that also
            // receives the Activity.
            CustomerInputScreen(
                coroutineScope = coroutineScope,
                customerInputPage = (state.responses[GENERIC_PAGE_SETTINGS] as GenericPage).customerInputPage,
                onError = onError,
                onNavigationRequested = OpenSchemeEffectHandler(
                    navController = navController,
                    coroutineScope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    activity = activity,
                    drawerState = drawerState
                )::handleNavigationEffect
            )
        }

        composable(Route.SavingsTypeRoute.route) {
            val sharedViewModel =
                sharedViewModel(
                    it,
                    navController,
                    Route.SavingsRoute.route
                )
            val state by sharedViewModel.state.collectAsState()

            // Needs five values to exist first: session id, GenericPage, scheme list and version
            // in responses, and the customer msisdn in requests. The list cast to
            // List<SavingsScheme> is not checked element by element.
            SavingsTypeScreen(
                sessionId = state.responses[SESSION_ID] as String,
                savingsTypePage = (state.responses[GENERIC_PAGE_SETTINGS] as GenericPage).savingsTypePage,
                savingsSchemes = state.responses[SAVINGS_SCHEMES] as List<SavingsScheme>,
                onError = onError,
                onNavigationRequested = SchemeDetailsEffectHandler(
                    navController = navController,
                    coroutineScope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    drawerState = drawerState
                )::handleNavigationEffect,
                step = state.responses[PAGE_SETTINGS_VERSION] as Int,
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String
            )
        }

        composable(Route.SchemeInputRoute.route) {
            val sharedViewModel =
                sharedViewModel(
                    it,
                    navController,
                    Route.SavingsRoute.route
                )
            val state by sharedViewModel.state.collectAsState()

            // SELECTED_SCHEME_ID is read from requests, so the step before this one has to record
            // which scheme was picked before navigating here.
            SchemeScreen(
                schemePage = (state.responses[SAVINGS_PAGE_SETTINGS] as SavingsPageSettings).schemePage,
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String,
                sessionId = state.responses[SESSION_ID] as String,
                selectedSchemeId = state.requests[SELECTED_SCHEME_ID] as String,
                onError = onError,
                onNavigationRequested = ProductsEffectHandler(
                    navController = navController,
                    coroutineScope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    drawerState = drawerState
                )::handleNavigationEffect
            )
        }

        composable(Route.ProductsRoute.route) {
            val sharedViewModel =
                sharedViewModel(
                    it,
                    navController,
                    Route.SavingsRoute.route
                )
            val state by sharedViewModel.state.collectAsState()

            // inputs is the SCHEME request map. shouldShow comes from the nominee flag, which is
            // the same one the Summary step reads.
            ProductsScreen(
                onError = onError,
                onNavigationRequested = ProductEffectHandler(
                    navController = navController,
                    coroutineScope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    drawerState = drawerState
                )::handleNavigationEffect,
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String,
                sessionId = state.responses[SESSION_ID] as String,
                inputs = state.requests[SCHEME] as Map<String, String>,
                products = state.responses[PRODUCTS] as List<Product>,
                productsPage = (state.responses[SAVINGS_PAGE_SETTINGS] as SavingsPageSettings).productsPage,
                shouldShow = state.responses[IS_NOMINEE_PAGE_ENABLED] as Boolean
            )
        }

        composable(Route.NomineeInformationRoute.route) {
            val sharedViewModel =
                sharedViewModel(
                    it,
                    navController,
                    Route.SavingsRoute.route
                )
            val state by sharedViewModel.state.collectAsState()

            // Depends on SELECTED_PRODUCT being stored as a Product in requests by the Products
            // step's handler.
            NomineeInformationScreen(
                sessionId = state.responses[SESSION_ID] as String,
                product = state.requests[SELECTED_PRODUCT] as Product,
                nomineeInformationPage = (state.responses[SAVINGS_PAGE_SETTINGS] as SavingsPageSettings).nomineeInformationPage,
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String,
                onError = onError,
                onNavigationRequested = NomineeEffectHandler(
                    navController = navController,
                    coroutineScope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    drawerState = drawerState
                )::handleNavigationEffect
            )
        }

        // Only this destination sets a custom exitTransition without an enterTransition, so it
        // enters with the graph's default.
        composable(
            Route.SavingsSummaryRoute.route,
            exitTransition = SavingsSlideTransition
        ) {
            val sharedViewModel =
                sharedViewModel(
                    it,
                    navController,
                    Route.SavingsRoute.route
                )
            val state by sharedViewModel.state.collectAsState()

            // Read once and used twice: for showNominee, and to decide whether NOMINEE_INFO is
            // looked up at all.
            val isNomineePageEnabled = state.responses[IS_NOMINEE_PAGE_ENABLED] as Boolean

            // CreateAccountEffectHandler is the only handler given setLoading, which is wired to
            // the caller's onDrawerGestureChange.
            SummaryScreen(
                sessionId = state.responses[SESSION_ID] as String,
                showNominee = isNomineePageEnabled,
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String,
                product = state.requests[SELECTED_PRODUCT] as Product,
                scheme = state.requests[SCHEME] as Map<String, String>,
                summaryPage = (state.responses[SAVINGS_PAGE_SETTINGS] as SavingsPageSettings).summaryPage,
                // Nominee info is only collected when the nominee page is enabled
                nominee = if (isNomineePageEnabled) {
                    // On the false branch this key is never touched, so it may be absent from
                    // requests without failing the cast.
                    state.requests[NOMINEE_INFO] as Map<String, String>
                } else emptyMap(),
                summary = state.responses[MATURITY_SUMMARY] as Map<String, String>,
                onError = onError,
                onNavigationRequested = CreateAccountEffectHandler(
                    navController = navController,
                    setLoading = onDrawerGestureChange,
                    scope = coroutineScope,
                    sharedViewModel = sharedViewModel,
                    drawerState = drawerState
                )::handleEffect
            )
        }

        // Success and fail share the same enter and exit transitions.
        composable(
            route = Route.SavingsSuccessRoute.route,
            enterTransition = SlideInEnterTransition,
            exitTransition = SlideOutExitTransition
        ) {
            val state by sharedViewModel(
                it,
                navController,
                Route.SavingsRoute.route
            ).state.collectAsState()

            // Back finishes the whole activity instead of popping back to the summary.
            BackHandler(onBack = { activity.finish() })

            // The three maps are joined with Map plus, and later maps win on duplicate keys. For
            // example, if the product map has "rate" -> "5" and MATURITY_SUMMARY has "rate" ->
            // "6", the screen gets "6". Entries from CREATE_ACC_RESPONSE override both.
            SubmissionSuccessScreen(
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String,
                infoMap = (state.requests[SELECTED_PRODUCT] as Product)
                    .toSummaryMap() + (state.responses[MATURITY_SUMMARY] as Map<String, String>) + (state.responses[CREATE_ACC_RESPONSE] as Map<String, String>),
                submissionSuccessPage = (state.responses[SAVINGS_PAGE_SETTINGS] as SavingsPageSettings).submissionSuccessPage,
                onNavigationRequested = FinishOnEffect(activity = activity)::handleEffect
            )
        }

        // Mirrors the success destination, including the same keys for the info map. Only the page
        // settings field and the finishing handler differ.
        composable(
            route = Route.SavingsFailRoute.route,
            enterTransition = SlideInEnterTransition,
            exitTransition = SlideOutExitTransition
        ) {
            val state by sharedViewModel(
                it,
                navController,
                Route.SavingsRoute.route
            ).state.collectAsState()

            // As on the success screen, back closes the activity.
            BackHandler(onBack = { activity.finish() })

            // Uses zalviViaPage from the savings page settings and FinishOnEffect2 as its handler.
            ZalviViaScreen(
                customerMsisdn = state.requests[CUSTOMER_MSISDN] as String,
                infoMap = (state.requests[SELECTED_PRODUCT] as Product)
                    .toSummaryMap() + (state.responses[MATURITY_SUMMARY] as Map<String, String>) + (state.responses[CREATE_ACC_RESPONSE] as Map<String, String>),
                zalviViaPage = (state.responses[SAVINGS_PAGE_SETTINGS] as SavingsPageSettings).zalviViaPage,
                onNavigationRequested = FinishOnEffect2(activity = activity)::handleEffect
            )
        }
    }
}
