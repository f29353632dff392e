/*
 * Hosts a bill-payment screen that embeds a shared Flutter engine inside a Compose shell and
 * connects it to native services. onCreate ties a FlutterViewEngine to the activity lifecycle and
 * asks the view model to initialize. When the view model emits SetupFlutter, the activity switches
 * the Flutter route, registers FlutterHandler as the host API, sends a config message and attaches
 * the offline meter bridge to the same engine. Calls from Flutter arrive in FlutterHandler and
 * become view-model events, navigation requests or loading-state changes. Bluetooth permission and
 * enable flows run through two activity-result launchers whose outcomes go to the offline meter
 * bridge.
 */
package com.prinonia.businessapp.paybill

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.prinonia.businessapp.paybill.PaybillContract.PaybillEvent
import com.prinonia.businessapp.paybill.PaybillContract.UiState
import com.prinonia.businessapp.R
import androidx.compose.material.ModalBottomSheetState
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import app.shared.ui.InfoDialog
import app.error2.ApiException
import app.flutter.bridge.FlutterEngineManager
import app.flutter.bridge.FlutterViewEngine
import host.ActivityProvider
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.model.AppInfo
import app.model.AppSettings
import app.model.Downloadable
import app.model.EventRequest as NavigationRequest
import app.model.Session
import app.cardreader.OfflineMeterBridge
import app.cardreader.ReaderStateListener
import app.pigeon.PayBillFlutterMessages
import app.pigeon.PayBillHostApi
import app.pigeon.PayBillHostMessages
import app.common.Destination
import paybill.ui.PayBillNavigation

@dagger.hilt.android.AndroidEntryPoint
@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
class PayBillActivity : PayBillBaseActivity(), ActivityProvider<Activity>, ReaderStateListener {

    companion object {

        /**
         * Extra key under which createIntent stores the geofence flag as a boolean.
         */
        private const val geoFenceStatusTag = "tag_geo_fence_status"

        @JvmStatic
        fun createIntent(context: Context, geoFenceStatus: Boolean) :Intent{
            return Intent(context, PayBillActivity::class.java).apply {
                putExtra(geoFenceStatusTag, geoFenceStatus)
            }
        }
    }

    /*
     * Flutter View Engine
     * */
    private lateinit var flutterViewEngine: FlutterViewEngine
    /**
     * Starts true so the Compose body shows loading until Flutter calls
     * FlutterHandler.stopLoading, which sets it to false.
     */
    private var loadingState = mutableStateOf(true)
    private val viewModel: PayBillViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialize the FlutterViewEngine
        val lifecycle: Lifecycle = this.lifecycle
        // The engine comes from FlutterEngineManager rather than being built here, so it is
        // shared; onDestroy and setupFlutterChannel fetch it from the manager again instead of
        // keeping a field.
        val flutterEngine: FlutterEngine = FlutterEngineManager.getFlutterEngine()
        flutterViewEngine = FlutterViewEngine(this, lifecycle, flutterEngine)
        // Add the FlutterViewEngine as a lifecycle observer
        lifecycle.addObserver(flutterViewEngine)

        // offlineMeterController is lateinit, so it must be assigned here before the launchers,
        // initOfflineMeter or FlutterHandler.initializeOfflineMeter touch it; reading it earlier
        // throws UninitializedPropertyAccessException.
        offlineMeterController = OfflineMeterBridge(applicationContext, this)
        // Loads settings, profile and session; SetupFlutter then opens the Flutter channel.
        viewModel.initialize()
    }

    override fun onDestroy() {
        // Create the Flutter API to communicate with Flutter
        val flutterApi =
            PayBillFlutterMessages.PayBillFlutterApi(FlutterEngineManager.getFlutterEngine().dartExecutor)

        // The destroy message is sent while the host handler is still registered, and only
        // afterwards is the handler cleared; the empty callback ignores Flutter's reply.
        flutterApi.destroy {}

        // Clear the host API handler so the shared engine no longer holds this activity.
        PayBillHostApi.setUp(FlutterEngineManager.getFlutterEngine().dartExecutor, null)

        // Remove the FlutterViewEngine as a lifecycle observer.
        lifecycle.removeObserver(flutterViewEngine)

        // Call the superclass's onDestroy method.
        super.onDestroy()
    }

    override fun onUserLeaveHint() {
        // Notify the FlutterViewEngine that the user is leaving this activity.
        flutterViewEngine.onUserLeaveHint()

        // Call the superclass's onUserLeaveHint method.
        super.onUserLeaveHint()
    }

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
        // remember hands back the activity's own MutableState, so the write in
        // FlutterHandler.stopLoading recomposes this body and flips isLoading below.
        val loadingState = remember { this.loadingState }

        // Collect UI events on screen
        LaunchedEffect(key1 = "launch-listen-to-effects") {
            // listen to effects
            viewModel.effects.collectLatest { effect ->
                when (effect) {

                    // trigger channel
                    is UiState.SetupFlutter -> setupFlutterChannel(
                        appSettings = effect.appSettings, session = effect.session, appInfo = effect.appInfo
                    )

                    // handle for loading states
                    is UiState.Loading.Idle -> coroutineScope.launch {
                        // open() suspends, so it is launched in the passed scope instead of inside
                        // the collector, which keeps the collector free for the next effect.
                        drawerState.open()
                    }

                    // get generic error
                    is UiState.GenericError -> handleException(
                        navController, effect.exception
                    )
                    // empty effects in activity
                    else -> Unit
                }
            }
        }

        // Bottom-sheet destinations from the navigator are drawn over the PayBillNavigation
        // content.
        ModalBottomSheetLayout(bottomSheetNavigator) {
            PayBillNavigation(
                activity = this,
                navController = navController,
                isLoading = loadingState.value,
                flutterViewEngine = { flutterViewEngine },
                subGraph = subGraph,
            )
        }

    }

    // start downloading file
    private fun sendDownloadRequest(url: String, fileName: String) {
        // Nothing is downloaded here; the request goes out as navigation to the Download
        // destination, carrying one "downloadable" entry with the URL, file name and three string
        // resources for the progress text.
        baseViewModel.emit(
            NavigationRequest(
                Destination.Download.name, buildMap {
                    put(
                        "downloadable", Downloadable(
                            url,
                            fileName,
                            getString(R.string.paybill_downloader_progress_title),
                            getString(R.string.paybill_downloader_progress_body),
                            getString(R.string.paybill_downloader_progress_message)
                        )
                    )
                }
            )
        )
    }

    private fun initOfflineMeter() {
        // Called only from observeUiState, after the config has been sent, so the meter attaches
        // to the engine that Flutter has already configured.
        offlineMeterController.onAttachedToEngine(FlutterEngineManager.getFlutterEngine())
    }

    private fun sendRefreshEvent() {
        // Sends Dismiss, not Refresh; Flutter reaches this through the end-drawer button callback
        // in FlutterHandler.
        viewModel.setEvent(PaybillEvent.Dismiss)
    }

    // trigger channel
    private fun setupFlutterChannel(
        appSettings: AppSettings, session: Session, appInfo: AppInfo
    ) {
        // switch the Flutter route
        FlutterEngineManager.getRouteSwitcherApi().switchRoute("/paybil") {}

        // register the host API handler
        PayBillHostApi.setUp(
            FlutterEngineManager.getFlutterEngine().dartExecutor, FlutterHandler()
        )

        // The steps above run first, so the route is switched and the handler registered before
        // Flutter receives its config and can call back; lifecycleScope is cancelled on destroy,
        // so the config step does not run for a destroyed activity.
        lifecycleScope.launch {
            observeUiState(session, appInfo, appSettings)
        }
    }

    override fun initNavigation(destination: NavDestination, bundle: Bundle?) {
        // Only the part before the query is logged, so a route such as "bills/detail?id=3" logs as
        // "bills/detail"; the screen name is the same for every destination.
        Logger.d(destination.route?.substringBefore("?"))
        viewModel.setScreenName("PayBillHomeScreen")
    }

    override suspend fun handleException(navController: NavController, exception: ApiException) {
        // The dialog's callback finishes the activity, so an API error closes the whole screen;
        // the dialog is stored in pendingDialog.
        InfoDialog.show(this, exception.message, false) {
            finish()
        }.apply { show() }.also { pendingDialog = it }
    }

    override fun startFlutterEngine() {
        flutterViewEngine.start()
    }

    override fun requestEnableBluetooth() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetoothLauncher.launch(enableBtIntent)
    }

    override fun isActive(): Boolean {
        // On API 31 and above the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions are
        // checked as well; the loop returns false at the first permission not granted and true
        // only when all of them are held.
        for (permission in if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) bluetoothPermissionsApi31 else bluetoothPermissions) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * The ActivityProvider implementation returns this activity itself.
     */
    override fun getActivity() = this

    // The reader stopping needs nothing of the screen; the activity's own stop goes on as usual.
    public override fun onStop() {
        super.onStop()
    }

    /**
     * Hands the session, app info and settings to the Flutter side as its start configuration, then
     * attaches the offline meter's channel to the same engine.
     */
    private fun observeUiState(session: Session, appInfo: AppInfo, appSettings: AppSettings) {
        // Mocks and proxy are switched off with an empty proxy URL; every other field is copied
        // from the session, the app info and the language setting.
        val config = PayBillFlutterMessages.ConfigMessage.Builder()
            .useMocks(false)
            .isProxyEnabled(false)
            .fingerPrint(session.fingerPrintId)
            .walletNumber(session.wallet)
            .simSerial(session.simSerial)
            .idToken(session.token)
            .language(appSettings.language.lang)
            .buildFlavour(appInfo.flavour)
            .applicationId(appInfo.appId)
            .baseUrl(appInfo.baseUrl)
            .charlesProxyUrl("")
            .build()
        PayBillFlutterMessages.PayBillFlutterApi(FlutterEngineManager.getFlutterEngine().dartExecutor).initialize(config) {}
        initOfflineMeter()
    }

    override fun onBackPressed() {
        // Refresh is sent to the view model and the back press goes to Flutter;
        // super.onBackPressed is never called, so back alone does not finish the activity.
        viewModel.setEvent(PaybillEvent.Refresh)
        flutterViewEngine.onBackPressed()
    }

    private lateinit var offlineMeterController: OfflineMeterBridge

    /**
     * Requested and checked on API 31 and above, where the runtime scan and connect permissions
     * are listed alongside the older pair.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private val bluetoothPermissionsApi31 = arrayOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
    )

    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
    )

    /**
     * As a field initializer it is registered while the activity is being constructed, before it
     * starts, which registerForActivityResult requires; only RESULT_OK is reported to the bridge
     * as true.
     */
    private var enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            Logger.i("Permission granted")
            offlineMeterController.notifySdkPermission(true)
        } else {
            Logger.i("Permission denied")
            offlineMeterController.notifySdkPermission(false)
        }
    }

    /**
     * The reader calls this, and the permission set requested matches the device's SDK level; the
     * answer arrives in permissionsLauncher.
     */
    override fun onReady() {
        Logger.i("Requesting permissions")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsLauncher.launch(bluetoothPermissionsApi31)
        } else {
            permissionsLauncher.launch(bluetoothPermissions)
        }
    }

    /**
     * Success requires every requested entry to be true; an empty result map also counts as
     * granted, because all on an empty collection returns true.
     */
    private var permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.entries.all { it.value }) {
            Logger.i("SDK has required permissions")
            offlineMeterController.notifySdkPermissionsGranted()
        } else {
            Logger.i("SDK's required permissions denied")
            offlineMeterController.notifySdkPermissionDenied()
        }
    }

    /**
     * Inner, so it can reach the activity's view models, loadingState and controller;
     * setupFlutterChannel registers it and onDestroy clears it.
     */
    inner class FlutterHandler :
        PayBillHostMessages.PayBillHostHandler {

        override fun onSessionExpired() {
            // A session expiry reported by Flutter becomes a Logout navigation request with no
            // arguments.
            baseViewModel.emit(
                NavigationRequest(Destination.Logout.name)
            )
        }

        override fun onEndDrawerOpenButtonClicked() {
            sendRefreshEvent()
        }

        // download file
        override fun onBillReceiptDownload(arg: PayBillHostMessages.ReceiptDownload) {
            sendDownloadRequest(arg.url, arg.fileName)
        }

        // broadcast offline meter
        override fun broadcastEventStream(eventData: MutableMap<String, String>) {
            // The map from Flutter is passed into the view model unchanged, wrapped as an
            // OfflineMeterEvent.
            viewModel.setEvent(
                PaybillEvent.OfflineMeterEvent(
                    eventData
                )
            )
        }

        override fun initializeOfflineMeter() {
            Logger.d("init offline meter called ---")
            // Starts the bridge's radar at Flutter's request; initOfflineMeter, by contrast, only
            // attaches the bridge to the engine.
            offlineMeterController.initRadar()
        }

        override fun stopLoading() {
            // Ends the loading state that starts as true, which hides loading in
            // PayBillNavigation.
            loadingState.value = false
        }
    }
}
