package com.prinonia.businessapp.composables

import agentstatus.nav.AgentStatusRoute
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.prinonia.businessapp.R
import com.prinonia.businessapp.core.domain.entities.Locale
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.scanner.ScannerResultContract
import app.ui.composables.TopSheetDialog
import com.prinonia.businessapp.shared.composables.TopSheetDialogState
import com.prinonia.businessapp.shared.composables.DialogType
import com.prinonia.businessapp.ui.activity.LoginActivity
import com.prinonia.businessapp.ui.activity.SplashActivity
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import app.common.Destination
import app.common.formatDate
import app.common.substringBeforeQuestion
import dagger.hilt.android.AndroidEntryPoint
import app.base2.AppInitializer
import app.base2.BitmapController
import app.base2.BitmapControllerImpl
import app.base2.BottomNavItems
import app.base2.NavItem
import app.base2.RouteHandler
import app.base2.ScreenNameMapper
import app.base2.SessionManager
import app.base2.SessionManagerImpl
import app.base2.SimChangeObserver
import app.base2.SimSlotChangeMonitor
import capture.controller.capturable
import capture.controller.CaptureController
import capture.controller.rememberCaptureController
import app.error2.ApiException
import effects.OnResumeEffect
import ui.bottomnav.BottomNavBar
import io.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.yariksoffice.lingver.Lingver as LocaleHelper
import drawer.NavDrawerAction as DrawerAction
import app.model.AppSettings
import app.model.Downloadable
import app.model.EventRequest
import app.qualifiers.GenericErrorMessage
import app.result.Result as Resource
import app.scanner.ScannerRequest
import app.ui.theme.ColorPalette
import timber.log.Timber
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class HomeActivity :
    HomeActivityBase(),
    SessionManager by SessionManagerImpl(),
    AppInitializer by RouteHandler(),
    SimChangeObserver by SimSlotChangeMonitor(),
    BitmapController by BitmapControllerImpl() {
    @Inject
    @GenericErrorMessage
    lateinit var genericErrorMessage: String

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. A null scanner result is ignored.
     */
    private val scannerResultContract =
        registerForActivityResult(ScannerResultContract()) {
            it?.let {
                viewModel.setEvent(HomeContract.Event.ProcessScannerResult(it))
            }
        }

    /**
     * Reading any of these before handleIntent has run throws IllegalStateException. onCreate
     * assigns them first.
     */
    private var actionLink by Delegates.notNull<String>()
    private var notificationType by Delegates.notNull<String>()
    private var payload by Delegates.notNull<String>()

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            actionLink: String = "",
            notificationType: String = "",
            payload: String = "",
        ): Intent =
            Intent(context, HomeActivity::class.java).apply {
                putExtra(ACTION_LINK_EXTRA, actionLink)
                putExtra(NOTIFICATION_TYPE_EXTRA, notificationType)
                putExtra(PAYLOAD_EXTRA, payload)
            }

        private const val ACTION_LINK_EXTRA = "action_link"
        private const val NOTIFICATION_TYPE_EXTRA = "notification_type"
        private const val PAYLOAD_EXTRA = "payload"
    }

    private fun handleIntent(intent: Intent) {
        // orEmpty turns a missing extra into an empty string, so the notNull delegates are always
        // assigned and the Deeplink event never carries nulls.
        actionLink = intent.getStringExtra(ACTION_LINK_EXTRA).orEmpty()
        notificationType = intent.getStringExtra(NOTIFICATION_TYPE_EXTRA).orEmpty()
        payload = intent.getStringExtra(PAYLOAD_EXTRA).orEmpty()
        viewModel.setEvent(HomeContract.Event.Deeplink(actionLink, notificationType, payload))
    }

    private fun observeInactivityTimer() {
        lifecycleScope.launch(Dispatchers.Main) {
            inactivityTimeoutHandler.timeoutEvents.collect { navigateToLogin() }
        }
    }

    private fun observeSimChange() {
        // SIM change logout is only wired up when READ_PHONE_STATE is already granted. Without it,
        // SIM changes are not observed at all.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            register(this)
            lifecycleScope.launch {
                // Any emission logs out; the emitted value is not inspected.
                changes.onEach { logoutToSplash() }.collect()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intent extras are read before the observers and timer start. onNewIntent reuses the same
        // path, so a new intent replaces the previous deeplink values.
        handleIntent(intent)
        observeInactivityTimer()
        observeSimChange()
        // The timeout collector is launched before the timer starts.
        inactivityTimeoutHandler.startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        inactivityTimeoutHandler.stop()
        unregister()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun Body(
        navController: NavHostController,
        bottomSheetState: ModalBottomSheetState,
        bottomSheetNavigator: BottomSheetNavigator,
        drawerState: DrawerState,
        coroutineScope: CoroutineScope,
        onDrawerGestureChange: (Boolean) -> Unit,
        subGraph: NavGraphBuilder.() -> Unit,
    ) {
        var dialogState: TopSheetDialogState by remember { mutableStateOf<TopSheetDialogState>(TopSheetDialogState.Hide) }
        var bodyContent: (@Composable () -> Unit)? by remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
        // Starts as a no-op, so a capture triggered before any screen has called onCapture reports
        // its result nowhere.
        var onBackSlot: (Resource<Unit>) -> Unit by remember { mutableStateOf<(Resource<Unit>) -> Unit>({}) }

        val captureController: CaptureController = rememberCaptureController()

        // The constant key keeps one collector for the whole composition. Each effect captures the
        // current CaptureSection content and reports to whichever onBackSlot is set at that
        // moment.
        LaunchedEffect("launch-listen-to-effects") {
            viewModel.effects
                .onEach {
                    capture(
                        captureController = captureController,
                        onError = { onBackSlot(Resource.Error(ApiException(message = genericErrorMessage, desc = genericErrorMessage))) },
                        onCaptureComplete = { onBackSlot(Resource.Success(Unit)) },
                    )
                }.collect()
        }

        SetScreenNameOnLifeCycle(navController) {
            viewModel.setScreenName(ScreenNameMapper.getScreenName(it))
        }
        HandleBackPress()

        Box(Modifier.fillMaxSize()) {
            CaptureSection(captureController) {
                bodyContent?.invoke()
            }

            val bottomBarVisible = viewModel.bottomBarVisible.value
            val bottomNavItems = BottomNavItems.itemsFor(viewModel.isSettingEnabled())
            val onItemClick: (NavItem) -> Unit = { item ->
                if (item.route == Destination.Scanner.name) {
                    baseViewModel.emit(EventRequest(item.route))
                } else {
                    navController.navigate(item.route) {
                        // Pops to the start destination while saving state, avoids duplicate
                        // copies of a tab and restores its saved state, so each tab keeps its own
                        // back stack.
                        popUpTo(navController.graph.startDestinationId) { saveState = true }
                        launchSingleTop = true
                        restoreState = true
                    }
                }
                viewModel.setEvent(
                    HomeContract.Event.TrackEvent(destination = item.route),
                )
            }
            val onDrawerItemClick: (ApiException?) -> Unit = { item ->
                coroutineScope.launch {
                    item?.let { handleException(navController, it) }
                }
            }
            // Remembered so the lambda keeps the same identity across recompositions.
            val onShowDialog = remember { { message: String? -> dialogState = TopSheetDialogState.Show(message.orEmpty(), DialogType.Success) } }
            val onDownload: (Downloadable?) -> Unit = { downloadable ->
                if (downloadable != null) baseViewModel.emit(
                    EventRequest(
                        Destination.Download.name,
                        buildMap { put("downloadable", downloadable) },
                    ),
                )
            }
            val onRoute: (EventRequest?) -> Unit = { route ->
                route?.let { baseViewModel.emit(it) }
            }
            // Lets a screen hand over content to be rendered for capture and a callback for the result
            val onCapture =
                remember {
                    { content: @Composable () -> Unit, onResult: (Resource<Unit>) -> Unit ->
                        bodyContent = content
                        onBackSlot = onResult
                    }
                }

            BottomNavBar(
                this@HomeActivity,
                navController,
                bottomBarVisible,
                bottomNavItems,
                onItemClick,
                drawerState,
                coroutineScope,
                onDrawerItemClick,
                onShowDialog,
                onDownload,
                bottomSheetNavigator,
                bottomSheetState,
                onDrawerGestureChange,
                onRoute,
                onCapture,
                subGraph,
            )
        }

        if (dialogState is TopSheetDialogState.Show) {
            // An explicit cast is needed because a delegated var cannot be smart cast.
            val state = dialogState as TopSheetDialogState.Show
            val dismissAction = remember { { dialogState = TopSheetDialogState.Hide } }
            TopSheetDialog(
                message = state.message,
                type = state.dialogType,
                onDismissRequest = dismissAction,
            )
        }
    }

    @Composable
    private fun CaptureSection(
        controller: CaptureController,
        content: @Composable () -> Unit,
    ) {
        // Tells the view model once the content to capture has been laid out with a height
        Column(
            modifier =
                Modifier
                    .capturable(controller)
                    .onGloballyPositioned {
                        // Zero height means the content is not laid out yet. This runs on every
                        // layout pass with a non-zero height, so the event can be sent more than
                        // once.
                        if (it.size.height > 0) {
                            viewModel.setEvent(HomeContract.Event.CaptureContentReady)
                        }
                    },
        ) {
            // Gives the captured PNG an opaque white background behind the content.
            Column(
                modifier =
                    Modifier.background(ColorPalette.white),
            ) {
                content()
            }
        }
    }

    @Composable
    private fun HandleBackPress() {
        var backPressEnabled by remember { mutableStateOf(true) }
        BackHandler(backPressEnabled) {
            // Disabled on the first press so repeated back presses cannot start endSession twice.
            backPressEnabled = false
            observeSession { finish() }
        }
    }

    @Composable
    private fun SetScreenNameOnLifeCycle(
        navController: NavController,
        onScreen: (String) -> Unit,
    ) {
        OnResumeEffect {
            navController.currentDestination?.route?.let { onScreen(it) }
        }
    }

    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    private suspend fun capture(
        captureController: CaptureController,
        onError: () -> Unit,
        onCaptureComplete: (Uri) -> Unit,
    ) {
        try {
            // Any failure, whether in capture, bitmap conversion or an exception thrown while
            // saving, ends in onError.
            val bitmap = captureController.captureAsync().await().asAndroidBitmap()
            // The name has one-second resolution, so two captures within the same second get the
            // same file name.
            val fileName = Date().formatDate(DateFormat.YYYYMMDDhhmmss) + ".png"
            saveCapturedImageToCache(bitmap, this, fileName, { onError() }, { onCaptureComplete(it) })
        } catch (e: Throwable) {
            onError()
        }
    }

    private fun navigateToLogin() {
        observeSession {
            try {
                Intent(this@HomeActivity, LoginActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK empties the task, so back from login cannot return
                    // here.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(this)
                }
            } catch (e: Exception) {
                Timber.e("Failed to logout $e")
            }
        }
    }

    private fun showScanner(
        navController: NavController,
        appSettings: AppSettings,
        destination: EventRequest,
    ) {
        // Without agent status the scanner is not opened; the agent status flow is shown instead,
        // carrying the requested destination's name.
        if (appSettings.agentStatus) {
            val request =
                ScannerRequest(
                    getString(R.string.scanner_title),
                    getString(R.string.scanner_customer_qr),
                    "^(http|https)://",
                    256,
                    8,
                )
            scannerResultContract.launch(request)
        } else {
            navController.navigate(AgentStatusRoute.ChangingRoute.buildRoute(destination.name))
        }
    }

    private fun logoutToSplash() {
        logout()
        // finishAffinity closes every activity in this task before the splash screen starts.
        finishAffinity()
        startActivity(Intent(this, SplashActivity::class.java))
    }

    private fun switchLanguage(appSettings: AppSettings) {
        // Toggles the language: anything other than BANGLA becomes BANGLA.
        val locale = if (appSettings.language == Locale.BANGLA) Locale.ENGLISH else Locale.BANGLA
        LocaleHelper.getInstance().setLocale(applicationContext, java.util.Locale(locale.lang))
        AppPreferences.getInstance().language = locale.lang
        // HomeActivity is restarted in a cleared task so the new locale takes effect. Its extras
        // are empty, so the restart sends a Deeplink event with empty values.
        val intent = createIntent(this).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        startActivity(intent)
        finish()
    }

    override fun navigate2(
        context: Context,
        navController: NavController,
        appSettings: AppSettings,
        route: EventRequest,
    ) {
        when (route.name) {
            // Logout here goes through endSession and the login screen, unlike a SIM change, which
            // calls logout() and returns to the splash screen.
            Destination.Logout.name -> navigateToLogin()
            Destination.ToggleLanguage.name -> switchLanguage(appSettings)
            Destination.Scanner.name -> showScanner(navController, appSettings, route)
            Destination.AgentStatus.name -> navController.navigate(AgentStatusRoute.ChangingRoute.buildRoute())
            else -> setUp(context, navController, appSettings, route)
        }
    }

    override fun initNavigation(
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // A destination without a route is reported as "HomeScreen".
        val screenName = destination.route?.substringBeforeQuestion() ?: "HomeScreen"
        viewModel.updateBottomBarVisibility(screenName)
        // The screen name is also set on resume by SetScreenNameOnLifeCycle, so both a destination
        // change and a resume update it.
        viewModel.setScreenName(ScreenNameMapper.getScreenName(screenName))
    }

    override fun handleAction(
        action: DrawerAction,
        navController: NavHostController,
    ) {
        when (action) {
            is DrawerAction.ToggleLanguage -> baseViewModel.emit(EventRequest(Destination.ToggleLanguage.name))
            is DrawerAction.ToggleAgentStatus -> navController.navigate(AgentStatusRoute.ModalRoute.buildRoute())
            else -> super.handleAction(action, navController)
        }
    }
}
