/*
 * Shows a bank's OTP web page in a WebView during account linking and turns the page's results
 * into view-model actions. LinkAccountOtpScreen gets the Hilt view model, forwards its navigation
 * effects to the caller, and hosts LinkAccountOtpContent in a Scaffold with a toolbar and a
 * loading dialog. The content configures the WebView and registers a JavaScript object named
 * "Native" whose invoke callback builds a BankSession. Load errors and page results are sent as
 * actions through viewModel.setEvent, and state.isLoading decides whether the dialog is shown.
 */
package app.otp

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.composables.WebView
import app.ui.composables.rememberWebViewState
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import app.otp.OtpContract.Action
import app.otp.OtpContract.Effect

/**
 * The lint suppressions cover enabling JavaScript and adding a JavaScript interface in onCreated.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
private fun LinkAccountOtpContent(
    modifier: Modifier,
    bank: Bank,
    customerId: String,
    accountIndex: String,
    webSession: WebSession,
    onAction: (Action) -> Unit,
) {

    // The WebView state is keyed on the session key, so a different webSession gives a different
    // remembered state.
    val webViewState = rememberWebViewState(webSession.sessionKey);

    // onCreated runs on the new view before the page is used; clearCache(true) drops memory and
    // disk cache so a previous session's content is not reused.
    WebView(
        webViewState,
        modifier.testTag("tag_link_account_otp_screen"),
        false,
        onCreated = {
            it.clearCache(true)

            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.settings.domStorageEnabled = true
            it.settings.loadWithOverviewMode = true

            it.isFocusableInTouchMode = true
            it.requestFocus()

            // The OTP page reports the bank session result through this "Native" bridge
            it.addJavascriptInterface(object : WebSessionCallback {
                // Without @JavascriptInterface, the page cannot call this method on API 17 and
                // above.
                @JavascriptInterface
                @SuppressLint("BinaryOperationInTimber")
                override fun invoke(
                    sessionKey: String,
                    sessionId: String,
                    resultCode: String,
                    resultDesc: String
                ) {
                    // Logs only resultCode and resultDesc, leaving the session key and id out of
                    // the log.
                    timber.log.Timber.tag("Compose").d("LinkAccountOtpJsInterface: invoke -> resultCode: $resultCode, resultDesc: $resultDesc")
                    // customerId is sent as number and accountIndex as title, and BankSession
                    // takes sessionId before sessionKey.
                    onAction.invoke(
                        Action.OtpSubmitted(
                            bank = bank,
                            number = customerId,
                            title = accountIndex,
                            bankSession = BankSession(
                                sessionId,
                                sessionKey,
                                resultCode,
                                resultDesc
                            )
                        )
                    )
                }
            }, "Native")
        },
        onError = { _, _ ->
            onAction.invoke(
                Action.OtpLoadingFailed(
                    bank = bank,
                    number = customerId,
                    title = accountIndex,
                    webSession = webSession,
                )
            )
        }
    )

    // This runs on every composition of the content, so the current visible flag is sent as a
    // Loading action each time.
    onAction.invoke(Action.Loading(webViewState.visible))
}

/**
 * number and title are passed on to the content as customerId and accountIndex.
 */
@Composable
fun LinkAccountOtpScreen(
    bank: Bank,
    number: String,
    title: String,
    webSession: WebSession,
    featureName: String,
    onNavigationRequested: (navigationEffect: Effect.Navigation) -> Unit,
) {
    val viewModel: LinkAccountOtpViewModel = hiltViewModel()
    // Reading value during composition takes the ui state as it is at this composition.
    val state = viewModel.uiState.value

    timber.log.Timber.tag("Compose").d("AccountLinkOtpScreen -> state: $state")

    // With a constant key, the collector starts once, is kept across recompositions, and is
    // cancelled when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        // The five navigation effects are forwarded unchanged, and any other effect is ignored.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.Navigation.Back -> {
                    onNavigationRequested(effect)
                }

                is Effect.Navigation.Close -> {
                    onNavigationRequested(effect)
                }

                is Effect.Navigation.ToSuccess -> {
                    onNavigationRequested(effect)
                }

                is Effect.Navigation.ToFail -> {
                    onNavigationRequested(effect)
                }

                is Effect.Navigation.ToOtpError -> {
                    onNavigationRequested(effect)
                }
                else -> {}
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Dismiss and the drawer button sends Cancel.
                Toolbar(
                    title = featureName,
                    navigationIconClick = { viewModel.setEvent(Action.Dismiss) },
                    openDrawerClick = { viewModel.setEvent(Action.Cancel) }
                )
            }
        },
        backgroundColor = ColorPalette.white,
        content = {
            LinkAccountOtpContent(
                modifier = Modifier.padding(it),
                bank = bank,
                customerId = number,
                accountIndex = title,
                webSession = webSession,
                onAction = viewModel::setEvent
            )

            if (state.isLoading) {
                // The dialog covers the web content while isLoading is true.
                LoadingDialog()
            }
        }
    )
}
