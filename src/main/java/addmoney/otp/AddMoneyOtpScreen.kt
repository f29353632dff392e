/*
 * Shows the add-money OTP step: a WebView loads the bank's OTP page, and page script reports the
 * result through a JavaScript bridge that turns it into an OtpSubmitted intent. Intents from the
 * page, the toolbar and the location prompt all go to the Hilt view model through setEvent, while
 * a collector started once forwards the view model's OTP effects to the caller's navigation
 * callback. When geofencing is on and the WebView is not visible, a location permission prompt
 * appears, and if GPS is denied a bottom sheet asks the user to enable it. The sheetShown flag,
 * shared by the prompt and the sheet, decides which of the two is on screen.
 */
package addmoney.otp

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.tooling.preview.Preview
import annotations.PreviewOnly as PreviewComposable
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.composables.WebView
import app.ui.composables.WebViewState
import app.ui.composables.rememberWebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.location.GpsEnablerContent
import app.location.LocationPermissionUi
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import resources.R
import app.ui.theme.ColorPalette
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
private fun AddMoneyOtpContent(
    modifier: Modifier,
    account: Account2,
    charge: Charge,
    webSession: WebSession,
    webViewState: WebViewState,
    enableGeofence: Boolean,
    onEvent: (OtpFlow.Intent) -> Unit
) {
    // The interface is registered under the name "Native", so page script calls
    // Native.invoke(sessionKey, sessionId, resultCode, resultDesc). JavaScript and DOM storage are
    // turned on for that page, and clearCache(true) also clears the disk cache. Load errors are
    // reported as OtpLoadingFailed carrying the same account, charge and session.
    WebView(
        state = webViewState,
        modifier = modifier.testTag("tag_add_money_otp_screen"),
        enabled = false,
        onCreated = { webView ->
            webView.clearCache(true)
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.isFocusableInTouchMode = true
            webView.requestFocus()
            webView.addJavascriptInterface(
                AddMoneyOtpJsInterface(
                    onEvent,
                    account,
                    charge,
                    enableGeofence
                ),
                "Native"
            )
        },
        onError = { _, _ ->
            onEvent(OtpFlow.Intent.OtpLoadingFailed(account, charge, webSession))
        }
    )
    // This call runs on every recomposition and reports the WebView's current visibility to the
    // view model as a Loading intent.
    onEvent(OtpFlow.Intent.Loading(webViewState.visible))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddMoneyOtpScreen(
    account: Account2,
    charge: Charge,
    webSession: WebSession,
    enableGeofence: Boolean,
    onNavigationRequested: (OtpFlow.Effect.OtpEffect) -> Unit
) {
    val viewModel: AddMoneyOtpViewModel = hiltViewModel()
    val state = viewModel.uiState.value
    val coroutineScope = rememberCoroutineScope()
    // confirmValueChange always returns false, so user swipes and scrim taps cannot move the
    // sheet; the code opens and closes it with show() and hide().
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { false }
    )
    // True while the location prompt may show and the GPS sheet is closed; it becomes false when
    // GPS is denied and true again when the sheet's proceed button is pressed.
    val sheetShown = remember { mutableStateOf(true) }
    Timber.tag("Compose").d("AddMoneyOtpScreen -> state: $state")

    // The constant key starts this collector once per entry into composition. It forwards the five
    // OTP navigation effects unchanged and ignores any other effect.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is OtpFlow.Effect.OtpEffect.Idle -> {
                    onNavigationRequested(effect)
                }
                is OtpFlow.Effect.OtpEffect.Dismiss -> {
                    onNavigationRequested(effect)
                }
                is OtpFlow.Effect.OtpEffect.ToSuccess -> {
                    onNavigationRequested(effect)
                }
                is OtpFlow.Effect.OtpEffect.ToFail -> {
                    onNavigationRequested(effect)
                }
                is OtpFlow.Effect.OtpEffect.ToOtpError -> {
                    onNavigationRequested(effect)
                }
                else -> {}
            }
        }.collect()
    }

    ModalBottomSheetLayout(
        sheetContent = {
            GpsEnablerContent(onProceed = {
                coroutineScope.launch {
                    // Setting the flag back first makes the location prompt eligible again, so the
                    // prompt reappears after the sheet hides if the WebView is still not visible.
                    sheetShown.value = true
                    sheetState.hide()
                }
            })
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.scrim
    ) {
        // The final lambda routes every intent raised by the content to the view model.
        AddMoneyOtpScreenContent(
            account,
            charge,
            webSession,
            enableGeofence,
            state,
            sheetShown,
            coroutineScope,
            sheetState,
            { event -> viewModel.setEvent(event) }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AddMoneyOtpScreenContent(
    account: Account2,
    charge: Charge,
    webSession: WebSession,
    enableGeofence: Boolean,
    state: OtpFlow.State,
    sheetShown: MutableState<Boolean>,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onNavigationRequested: (OtpFlow.Intent) -> Unit
) {
    val webViewState = rememberWebViewState(webSession.sessionKey)
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Cancel, while the second toolbar action sends GoBack.
                Toolbar(
                    title = stringResource(id = R.string.cash_out_otp_verification_title_text),
                    navigationIconClick = { onNavigationRequested(OtpFlow.Intent.Cancel) },
                    openDrawerClick = { onNavigationRequested(OtpFlow.Intent.GoBack) }
                )
            }
        },
        content = {
            AddMoneyOtpContent(
                modifier = Modifier.padding(it),
                account = account,
                charge = charge,
                webSession = webSession,
                webViewState = webViewState,
                enableGeofence = enableGeofence,
                onEvent = { event -> onNavigationRequested(event) }
            )
            if (state.isLoading) {
                // It is drawn after the WebView, so it overlays the page while the state reports
                // loading.
                LoadingDialog()
            }
            if (enableGeofence && !webViewState.visible && sheetShown.value) {
                // It is shown only when geofencing is on, the page is not yet visible and the
                // sheet is closed. Granting GPS sends Close; denying it clears sheetShown, which
                // hides this prompt, and opens the GPS sheet.
                LocationPermissionUi(
                    context = LocalContext.current,
                    onGpsGranted = { onNavigationRequested(OtpFlow.Intent.Close) },
                    onGpsDenied = {
                        sheetShown.value = false
                        scope.launch {
                            sheetState.show()
                        }
                    }
                )
            }
        }
    )
}

@PreviewComposable
@Preview(showBackground = true)
@Composable
private fun DefaultPreviewOtpErrorScreen() {
        // Fixed sample account for the preview.
        val account = Account2(
            bankCode = "MTB1",
            accountNo = "123456789987651",
            accountTitle = "Test User",
            accountHash = "rwer532452345dsr",
            bankName = "Example Bank Ltd.",
            bankLogoUrl = "https://i.imgur.com/I0VQrxB.jpeg",
            termsAndCondition = "https://terms.example/toc"
        )

        // The preview renders only the WebView content with a no-op event sink, so no view model
        // or sheet is involved.
        AddMoneyOtpContent(
            account = account,
            charge = Charge(100.0, 4.0, 104.0),
            webSession = WebSession("a063253c-3eab-11eb-b378-0242ac130002", "file:///android_asset/addmoney-otp.html"),
            modifier = Modifier,
            webViewState = rememberWebViewState("file:///android_asset/addmoney-otp.html"),
            enableGeofence = true,
            onEvent = {}
        )
}
