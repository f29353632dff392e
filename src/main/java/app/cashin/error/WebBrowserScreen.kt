/*
 * Shows a web page, or a PDF through an online viewer, under a toolbar. WebBrowserScreen gets an
 * ErrorViewModel from Hilt and passes its setEvent to the content as the event sink. It forwards
 * only error effects to the caller's onError and shows a loading dialog while the view model's
 * state says loading. WebBrowserContent builds the address, keeps the web view state for it and
 * lets WebViewSetup configure the created view.
 */
package app.cashin.error

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.composables.rememberWebViewState
import app.ui.composables.WebView
import app.ui.theme.ColorPalette
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
private fun WebBrowserContent(
    modifier: Modifier = Modifier,
    url: String,
    onEvent: (CustomerInputContract.Event) -> Unit
) {
    // PDFs are shown through the embedded Google Docs viewer
    val document =
        when {
            // Matching ignores case, so "a.PDF" goes into the viewer address, while "a.pdf?v=1"
            // does not end with the suffix and loads directly.
            url.endsWith(".pdf", ignoreCase = true) ->
                "https://docs.google.com/viewer?embedded=true&url=$url"
            else -> url
        }

    // The address loads as given: its escapes, such as "%20" or "+", reach the server unchanged.
    val webViewState = rememberWebViewState(document)

    WebView(
        state = webViewState,
        modifier = modifier,
        false,
        onCreated = WebViewSetup::configure,
        onError = { _, _ -> onEvent(CustomerInputContract.Event.ScreenLoadedEvent) }
    )

    onEvent(CustomerInputContract.Event.AuthorizeFailedEvent(webViewState.visible))
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun WebBrowserPreview() {
    // The preview uses an empty address and discards every event.
    WebBrowserContent(
        url = "",
        onEvent = {}
    )
}

@Composable
fun WebBrowserScreen(
    title: String,
    url: String,
    onError: (message: String?) -> Unit,
    onNavigateUp: () -> Unit
) {
    val viewModel: ErrorViewModel = hiltViewModel()

    // The constant key starts this collection once, when the screen enters composition, and keeps
    // it running through recompositions. It is cancelled when the screen leaves. Effects other
    // than ErrorEffect are ignored.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is CustomerInputContract.Effect.ErrorEffect -> onError.invoke(effect.message)
                else -> Unit
            }
        }.collect()
    }

    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { TopAppBar { Toolbar(title, onNavigateUp) } },
        backgroundColor = ColorPalette.white
    ) { padding ->

        WebBrowserContent(
            modifier = Modifier.padding(padding),
            url = url,
            onEvent = viewModel::setEvent
        )

        // The dialog is drawn above the web content, inside the scaffold body, for as long as
        // isLoading holds.
        if (viewModel.uiState.value.isLoading)
            LoadingDialog()

    }

}
