/*
 * Shows a titled screen that loads a URL in an embedded web view and rewrites PDF links to a
 * viewer page. The content reports load progress and errors as loading events into the Hilt view
 * model through setEvent. The screen reads the view model's state to show a loading dialog, and
 * collects its effects to pass dismiss, open-external and generic-error outcomes to the caller's
 * callbacks. Drawer gestures are turned off while the screen is composed and turned back on when
 * it leaves.
 */
package app.di.providers2

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.error2.ApiException
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.composables.WebView
import app.ui.composables.rememberWebViewState
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
private fun InternalWebBrowserContent(
    url: String,
    onEvent: (NavigationState.LoadingEvent) -> Unit,
    ) {



    // PDF files are shown through an embedded online viewer
    val finalUrl = if (url.endsWith(".pdf", ignoreCase = true)) {
        "https://docs.google.com/viewer?embedded=true&url=$url"
    } else {
        // The suffix check ignores case, so "report.PDF" is routed through the viewer, while
        // "file.pdf?x=1" does not end in ".pdf" and is loaded directly.
        url
    }
    // This logs the URL as received, not the rewritten one.
    Timber.tag("Compose").d("TermsAndCondition Url -> $url")

    // Navigation hands the url argument over decoded, so the final URL loads as given.
    val webPage = rememberWebViewState(url = finalUrl)
    // Each created web view has its cache cleared, including disk files, and gets JavaScript, DOM
    // storage, a wide viewport and zoom controls turned on. Any load error is reduced to a single
    // Error event, and its arguments are dropped.
    WebView(
        state = webPage,
        enabled = false,
        onCreated = {
            it.clearCache(true)
            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.settings.domStorageEnabled = true
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            it.settings.builtInZoomControls = true
            it.settings.displayZoomControls = true
            it.isHorizontalScrollBarEnabled = true
            it.requestFocus()
        },
        onError = { _, _ ->
            onEvent(NavigationState.LoadingEvent.Error)
        },
        )

    // This runs on every composition, sending a Loading event that carries the web view state's
    // visible value.
    onEvent(NavigationState.LoadingEvent.Loading(webPage.visible))
}

@app.common.RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun InternalWebBrowserPreview() {
    // The preview passes an empty URL and ignores all events.
    InternalWebBrowserContent(
        url = "",
        onEvent = {},
        )
}

@Composable
fun InternalWebBrowserScreen(
    title: String,
    url: String,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (NavigationState.NavigationEffect.ScreenEffect) -> Unit,
    ) {
    val viewModel: InternalWebBrowserViewModel = hiltViewModel()
    val uiState: NavigationState.State = viewModel.uiState.value

    // Drawer gestures are disabled while the browser is shown
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        // Disposal hands drawer gestures back, so other screens keep them after this one leaves.
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // With a constant key, the collector starts once when the screen enters composition.
    // Collecting suspends until the screen leaves.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects
            .onEach {
                // Dismiss and OpenExternal go to the navigation callback unchanged. GenericError
                // passes only its exception to onError.
                when (it) {
                    is NavigationState.NavigationEffect.ScreenEffect.Dismiss,
                    is NavigationState.NavigationEffect.ScreenEffect.OpenExternal,
                    -> {
                        onNavigationRequested(it)
                    }
                    is NavigationState.NavigationEffect.GenericError -> {
                        onError(it.exception)
                    }
                }
            }
            .collect()
    }


    val scaffoldState: ScaffoldState = rememberScaffoldState()
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar {
                // The back icon sends Back and the drawer icon sends Idle, so both are handled by
                // the view model.
                Toolbar(
                    title = title,
                    navigationIconClick = {
                        viewModel.setEvent(NavigationState.LoadingEvent.Back)
                    },
                    openDrawerClick = {
                        viewModel.setEvent(NavigationState.LoadingEvent.Idle)
                    },
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) {
        InternalWebBrowserContent(
            url = url,
            onEvent = viewModel::setEvent,
            )
        // The loading dialog is drawn over the web content whenever the state reports loading.
        if (uiState.isLoading) {
            LoadingDialog()
        }
    }

}
