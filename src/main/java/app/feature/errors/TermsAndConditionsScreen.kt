/*
 * Shows a terms page in a web view under a toolbar, driven by ErrorViewModel. Toolbar clicks and
 * web view events become view-model events through setEvent. The view model's effects go back out
 * through the caller's error and navigation callbacks. A loading dialog covers the page while the
 * view model's state says it is loading.
 */
package app.feature.errors

import android.annotation.SuppressLint
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
import logging.Logger

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
private fun TermsAndConditionsContent(
    modifier: Modifier,
    url: String,
    onEvent: (ErrorContract.Event) -> Unit,
) {
    val resolvedUrl = if (url.endsWith(".pdf", ignoreCase = true)) {
        "https://docs.google.com/viewer?embedded=true&url=$url"
    } else {
        url
    }

    Logger.tag("Compose").log("TermsAndCondition Url -> $resolvedUrl")

    val webViewState = rememberWebViewState(url = resolvedUrl)

    // Keyed on onEvent so the same error lambda is kept across recompositions. Any load error,
    // whatever its request or cause, is sent as Submit.
    val onFailedAndroid = remember(onEvent) {
        { _: WebResourceRequest?, _: WebResourceError? -> onEvent(ErrorContract.Event.Submit) }
    }

    WebView(
        state = webViewState,
        modifier = modifier,
        enabled = false,
        onCreated = WebViewSetup::configure,
        onError = onFailedAndroid
    )
    // Runs on every recomposition, sending the web view state's visible flag to the view model as
    // a Loading event.
    onEvent(ErrorContract.Event.Loading(webViewState.visible))
}

@Preview(showBackground = true)
@Composable
private fun TermsAndConditionsPreview() {
    TermsAndConditionsContent(
        modifier = Modifier,
        url = "https://docs.example/terms",
        onEvent = {}
    )
}

@Composable
fun TermsAndConditionsScreen(
    tncUrl: String,
    featureName: String,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (ErrorContract.Effect.Completed) -> Unit,
) {
    val viewModel: ErrorViewModel = hiltViewModel()
    val state = viewModel.uiState.value

    // The Unit key runs this once on entry, disabling the drawer gesture while the screen is
    // shown; onDispose turns it back on when the screen leaves.
    DisposableEffect(Unit) {
        onDrawerGestureChange(false)
        onDispose {
            onDrawerGestureChange(true)
        }
    }

    // The constant key starts a single collection that lasts as long as the screen. GenericError
    // goes to onError, and both Completed cases go to onNavigationRequested.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is ErrorContract.Effect.GenericError -> onError(effect.exception)
                is ErrorContract.Effect.Completed.Idle,
                is ErrorContract.Effect.Completed.Done -> onNavigationRequested(effect)
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends Dismiss and the drawer button sends Refresh.
                Toolbar(
                    title = featureName,
                    navigationIconClick = { viewModel.setEvent(ErrorContract.Event.Dismiss) },
                    openDrawerClick = { viewModel.setEvent(ErrorContract.Event.Refresh) },
                )
            }
        },
        backgroundColor = ColorPalette.white,
        content = { paddingValues ->

            val modifier = Modifier.padding(paddingValues)

            TermsAndConditionsContent(modifier = modifier, url = tncUrl) { event ->
                viewModel.setEvent(event)
            }

            if (state.isLoading) {
                LoadingDialog()
            }
        }
    )
}
