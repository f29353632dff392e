/*
 * Hosts an Android WebView inside Compose, loading either a URL or an HTML string held in a
 * WebViewState and routing system back presses into the page's own history. The factory builds the
 * view once and stores it in remembered state so the back handler can reach it. It also installs a
 * client whose callbacks toggle state.visible, collect load errors into state.history and refresh
 * the can-go-back flag. The update block reloads content on recomposition and refreshes that flag,
 * while the remember helpers build the state.
 */
package app.ui.composables

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Reads and writes the held WebView through the state's value, so a write notifies any composition
 * reading it.
 */
internal var MutableState<WebView?>.webViewInstance: WebView?
    get() = value
    set(value) {
        this.value = value
    }

private var MutableState<Boolean>.flag: Boolean
    get() = value
    set(value) {
        this.value = value
    }

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCreated: (WebView) -> Unit = {},
    onError: (request: WebResourceRequest?, error: WebResourceError?) -> Unit = { _, _ -> },
) {

    // Null until the factory runs; the safe call below makes a back press before creation do
    // nothing.
    val webView: MutableState<WebView?> = remember { mutableStateOf(null) }
    val canGoBack = remember { mutableStateOf(false) }

    // Back is intercepted only when the caller allows it and the page has history; otherwise the
    // press goes to the next handler.
    BackHandler(enabled = enabled && canGoBack.flag) {
        webView.webViewInstance?.goBack()
    }

    AndroidView(
        factory = { context ->
            android.webkit.WebView(context).apply {
                // Set before any load starts, so the flag is already true while the first page is
                // requested.
                state.visible = true
                onCreated(this)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: android.webkit.WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        state.visible = false
                        // The back list is kept, so back returns to the page before this one.
                        canGoBack.flag = view?.canGoBack() ?: false
                    }

                    override fun onPageStarted(view: android.webkit.WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        state.visible = true
                        // Each new page load begins with an empty error list, so history holds
                        // only errors from the current load.
                        state.history.clear()
                    }

                    override fun onReceivedError(view: android.webkit.WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        super.onReceivedError(view, request, error)
                        if (error != null) {
                            // A null error is not recorded, but onError below still receives it.
                            state.history.add(WebViewError(request = request, error = error))
                        }
                        state.visible = false
                        onError(request, error)
                    }

                    override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, request: WebResourceRequest?): Boolean {
                        state.visible = true
                        // Returning false lets the WebView follow the link itself; the flag is
                        // raised ahead of onPageStarted.
                        return false
                    }
                }
                webView.webViewInstance = this
            }
        },
        modifier = modifier,
        update = {
            when (val content = state.webContent) {
                is ContentSource.Url -> {
                    val url = content.url
                    // Skips a blank URL and the one already shown, so a recomposition after
                    // loading the same url issues no second loadUrl.
                    if (url.isNotEmpty() && url != it.url) {
                        it.loadUrl(url)
                    }
                }

                is ContentSource.Data -> {
                    // Null MIME type and history URL; the HTML is read as UTF-8 with links
                    // resolved against baseUrl.
                    it.loadDataWithBaseURL(
                        content.baseUrl,
                        content.data,
                        null,
                        "utf-8",
                        null
                    )
                }

            }
            canGoBack.flag = it.canGoBack()
        },
    )
}

@Composable
fun rememberWebViewState(
    url: String,
): WebViewState {
    // Keyed on url: a new url yields a fresh state, the same url keeps the existing one across
    // recompositions.
    return remember(url) {
        WebViewState(ContentSource.Url(url))
    }
}

@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
): WebViewState {
    // Changing either the HTML or the base URL creates a new state.
    return remember(data, baseUrl) {
        WebViewState(ContentSource.Data(data, baseUrl))
    }
}
