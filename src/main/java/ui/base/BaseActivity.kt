/*
 * Hosts a Compose screen inside a navigation drawer and a navigation graph that can show
 * destinations in a bottom sheet, and turns errors and route events into dialogs, navigation or
 * activity changes. onCreate builds the sheet state, navigator, nav controller and drawer,
 * collects routes from baseViewModel into navigate2, and passes each destination change to the
 * subclass's initNavigation. Subclasses draw the screen in Body and receive a builder that adds
 * the agent-status graph; that graph's errors go to handleException and its routes go back out
 * through baseViewModel. The session id is refreshed on create and on destroy, screenshots are
 * blocked, and the inactivity timer starts on resume and resets on every user interaction.
 */
package ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import agentstatus.nav.AgentStatusRoute
import agentstatus.nav.agentStatusGraph
import app.base2.RouteHandler
import app.base2.SessionManagerImpl
import app.common.Destination
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.InternalServerException
import app.error2.NavigationArgsException
import app.error2.PreInitException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.AppSettings
import app.model.EventRequest
import app.model.SessionManager
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.pin2.IconResources
import app.shared.ui.BaseViewModel
import app.shared.ui.InactivityTimeoutHandler
import app.shared.ui.InfoDialog
import com.orhanobut.dialogplus.DialogPlus as InfoDialogHandle
import app.shared.ui.SharedViewModel
import app.ui.theme.BusinessAppTheme
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.ui.activity.LoginActivity
import drawer.NavDrawer
import drawer.NavDrawerAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base activity: blocks screenshots, forwards resume and user interaction to the
 * [InactivityTimeoutHandler] and hosts the drawer and navigation UI.
 * Subclasses provide [initNavigation] and [renderContent].
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
abstract class BaseActivity : ComponentActivity() {
    /** Error dialog last shown by [handleException]. */
    protected var pendingDialog: InfoDialogHandle? = null

    /**
     * Supplies the settings flow read in onCreate; its agent status and language drive the drawer,
     * and the latest value is passed to navigate2.
     */
    private val navViewModel: SharedViewModel by viewModels()

    /**
     * Field injection must complete before onResume, because onResume and onUserInteraction read
     * this lateinit property and would throw if it were unset.
     */
    @Inject
    lateinit var inactivityTimeoutHandler: InactivityTimeoutHandler

    /**
     * Activity-scoped channel for routes in both directions: emit is called by the drawer, dialogs
     * and graph callbacks, and routeFlow is collected in onCreate.
     */
    protected val baseViewModel: BaseViewModel by viewModels()

    // ─── Navigation ───────────────────────────────────────────────────────────

    abstract fun initNavigation(destination: NavDestination, arguments: Bundle?)

    /**
     * Reports a failed operation to the user.
     * Dismisses any currently visible error dialog first, then shows a dialog or
     * emits a navigation event depending on the error type.
     */
    protected open suspend fun handleException(
        navController: NavController,
        exception: ApiException
    ) {
        // The log tag is the activity's class name, so entries show which subclass hit the error.
        Timber.tag(localClassName)
            .e(exception, "handleException -> ${exception::class.java.simpleName}: $exception")

        // Dismiss any existing dialog before showing a new one
        pendingDialog?.takeIf { it.isShowing() }?.apply {
            // Only a dialog that is still showing is dismissed; a stored dialog that is already
            // closed is left alone and simply replaced below.
            dismiss()
            // Suspends for 500 ms after the dismiss, so the next dialog appears only after that
            // pause; this is why handleException is suspend and callers launch it in a coroutine.
            delay(500)
        }

        // Only the first matching branch runs; Forbidden and ServiceUnavailable show no dialog and
        // leave pendingDialog untouched.
        when (exception) {
            is InternalServerException -> {
                InfoDialog.show(
                    activity = this,
                    description = exception.message
                ).apply { show() }.also { pendingDialog = it }
            }

            is UnauthorizedException -> {
                // Logout is emitted only when the user dismisses the dialog; its name is the one
                // navigate2 handles in its Logout branch.
                InfoDialog.show(
                    activity = this,
                    description = exception.message,
                    onDismissListener = {
                        // Emit logout event to the appropriate navigation handler
                        baseViewModel.emit(EventRequest(Destination.Logout.name))
                    }
                ).apply { show() }.also { pendingDialog = it }
            }

            is ForbiddenException -> {
                // Emit forbidden event to the appropriate navigation handler
                baseViewModel.emit(EventRequest(Destination.Forbidden.name))
            }

            is ServiceUnavailableException -> {
                // Emit maintenance event to the appropriate navigation handler
                baseViewModel.emit(EventRequest(Destination.Maintenance.name))
            }

            is PreInitException -> {
                // Unlike the NavigationArgs case, going back waits until the user dismisses the
                // dialog.
                InfoDialog.show(
                    activity = this,
                    description = exception.message,
                    onDismissListener = { navController.navigateUp() }
                ).apply { show() }.also { pendingDialog = it }
            }

            is NavigationArgsException -> {
                InfoDialog.show(
                    activity = this,
                    description = exception.message
                ).apply { show() }.also { pendingDialog = it }

                // Navigates up right after showing the dialog, without waiting for dismissal, so
                // the dialog stays over the previous destination.
                navController.navigateUp()
            }

            is ConnectivityException -> {
                // Shows a fixed localized string instead of the exception message.
                InfoDialog.show(
                    activity = this,
                    description = getString(IconResources.Strings.connectivity_error)
                ).apply { show() }.also { pendingDialog = it }
            }

            else -> {
                InfoDialog.show(
                    activity = this,
                    description = exception.message
                ).apply { show() }.also { pendingDialog = it }
            }
        }
    }

    /**
     * Navigates to the given destination.
     * Override in subclasses to handle further routes.
     */
    protected open fun navigate2(
        context: Context,
        navController: NavController,
        appSettings: AppSettings,
        route: EventRequest
    ) {
        // Routes are matched by comparing the event name with the Destination enum names;
        // unmatched names go to RouteHandler.
        when (route.name) {
            // Home closes this activity rather than navigating inside it.
            Destination.Home.name -> finish()
            // As home: the session ends (on the back end too), then the login screen opens.
            Destination.Logout.name -> SessionManagerImpl().observeSession {
                // NEW_TASK together with CLEAR_TASK removes the existing task, so Back cannot
                // return to this activity after logout.
                startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            // A routed AgentStatus event opens the changing route, while the drawer toggle in
            // handleAction opens the modal route.
            Destination.AgentStatus.name -> navController.navigate(AgentStatusRoute.ChangingRoute.buildRoute())
            else -> RouteHandler().setUp(context, navController, appSettings, route)
        }
    }

    /** The drawer's agent-status switch opens the agent-status sheet; any other action goes on as its route. */
    protected open fun handleAction(
        action: NavDrawerAction,
        navController: NavHostController
    ) {
        // Other actions are passed to baseViewModel unchanged and come back as routes only if the
        // view model emits them on routeFlow.
        if (action is NavDrawerAction.ToggleAgentStatus) navController.navigate(AgentStatusRoute.ModalRoute.buildRoute())
        else baseViewModel.emit(action)
    }

    /**
     * DrawerState.close suspends, so it is launched in the composition scope; the call returns at
     * once and the caller's next step does not wait for the drawer to finish closing.
     */
    private fun closeDrawer(scope: CoroutineScope, drawerState: DrawerState) {
        scope.launch {
            drawerState.close()
        }
    }

    // ─── Composition ──────────────────────────────────────────────────────────

    @Composable
    abstract fun Body(
        navHostController: NavHostController,
        bottomSheetState: ModalBottomSheetState,
        bottomSheetNavigator: BottomSheetNavigator,
        drawerState: DrawerState,
        scope: CoroutineScope,
        toggleDrawer: (Boolean) -> Unit,
        builder: NavGraphBuilder.() -> Unit,
    )

    /** Caps the system font scale at 1.3. */
    override fun attachBaseContext(newBase: Context?) {
        // Changes the incoming configuration before super attaches the context; for example a
        // scale of 1.5 becomes 1.3, 1.15 stays as it is, and a null context passes through
        // untouched.
        newBase?.resources?.configuration?.also { config ->
            if (config.fontScale > 1.3f) {
                config.fontScale = 1.3f
            }
        }

        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the same call in onDestroy, so each activity lifetime begins and ends with a
        // refreshed id.
        SessionManager.refreshSessionId()

        // Prevent screenshot and screen recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContent {
            BusinessAppTheme {
                // Starts hidden, and skipHalfExpanded makes the sheet move only between hidden and
                // fully expanded.
                val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                // The navigator is tied to this sheet state so that bottom-sheet destinations open
                // in this sheet.
                val bottomSheetNavigator = rememberBottomSheetNavigator(bottomSheetState)
                // Passing the navigator lets the graph hold bottom-sheet destinations next to
                // ordinary ones.
                val navController = rememberNavController(bottomSheetNavigator)
                val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
                val scope = rememberCoroutineScope()
                // Until the first emission arrives, a default AppSettings is used.
                val appSettings = navViewModel.observeSettings().collectAsState(AppSettings())
                // Starts false, so drawer gestures stay off until Body or the agent-status graph
                // turns them on through the toggle lambda.
                var drawerEnabled by remember { mutableStateOf(false) }

                // Forward routes emitted by the view model to navigate2
                LaunchedEffect(Unit) {
                    // Keyed on Unit, the collector starts once and runs until it leaves
                    // composition; settings are read when each route arrives, so navigate2 always
                    // sees the latest value, and null or blank names are dropped.
                    baseViewModel.routeFlow().collect { route ->
                        if (!route.name.isNullOrBlank()) {
                            navigate2(this@BaseActivity, navController, appSettings.value, route)
                        }
                    }
                }

                // Each destination change of the activity's graph is handed to initNavigation.
                DisposableEffect(navController) {
                    // Keyed on navController, the listener is removed on dispose or when the
                    // controller instance changes, so stale controllers do not keep calling
                    // initNavigation.
                    val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
                        initNavigation(destination, arguments)
                    }
                    navController.addOnDestinationChangedListener(listener)
                    onDispose { navController.removeOnDestinationChangedListener(listener) }
                }

                // The language switch is on only when the locale is ENGLISH; any other locale
                // turns it off.
                NavDrawer(
                    drawerState = drawerState,
                    gesturesEnabled = drawerEnabled,
                    isAgentActive = appSettings.value.agentStatus,
                    isLanguageOn = appSettings.value.language == Locale.ENGLISH,
                    onAction = { action ->
                        closeDrawer(scope, drawerState)
                        handleAction(action, navController)
                    },
                ) {
                    // The drawer wraps Body, and Body receives a trailing builder that adds the
                    // agent-status graph; where that builder is applied is up to the subclass.
                    Body(
                        navController,
                        bottomSheetState,
                        bottomSheetNavigator,
                        drawerState,
                        scope,
                        { drawerEnabled = it },
                    ) {
                        // Errors are launched in the scope because handleException suspends, and
                        // routes are sent back through baseViewModel so they reach navigate2.
                        agentStatusGraph(
                            navController,
                            { drawerEnabled = it },
                            { exception: ApiException ->
                                scope.launch {
                                    // The drawer lambda, the error handler and the route emitter
                                    // are the only links the agent-status graph has to this
                                    // activity.
                                    handleException(navController, exception)
                                }
                            },
                            { route: EventRequest ->
                                baseViewModel.emit(route)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Refreshes the session id again as the activity goes away.
        SessionManager.refreshSessionId()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Whenever the system restores this activity from saved state, it closes itself instead of
        // rebuilding the screen.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Starts the timer on each resume, including the first one.
        inactivityTimeoutHandler.startTimer()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event resets the timer, so only a period with no input lets it run
        // out.
        inactivityTimeoutHandler.resetTimer()
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun rememberBottomSheetNavigator(
    sheetState: ModalBottomSheetState,
): BottomSheetNavigator =
    remember(sheetState) {
        // Keyed on sheetState, a new navigator is built only when a different sheet state instance
        // is passed in.
        BottomSheetNavigator(sheetState)
    }
