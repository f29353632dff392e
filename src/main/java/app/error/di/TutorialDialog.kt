/*
 * Shows a tutorial video from a URL in a dismissible dialog holding an embedded WebView, with
 * JavaScript and DOM storage enabled and autoplay allowed. The WebView is captured when it is
 * created so that it can be destroyed on dismissal or after a load error. On a load error, the
 * caller-supplied coroutine scope waits 200 ms and then calls onDismiss before onError.
 */
package app.error.di

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.common.RetainedAnnotation
import app.ui.composables.WebView as ComposeWebView
import app.ui.composables.rememberWebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun TutorialDialog(modifier: Modifier = Modifier, videoUrl: String, coroutineScope: CoroutineScope, onDismiss: () -> Unit, onError: () -> Unit) {
    val state = rememberWebViewState(url = videoUrl)

    // Set only by onCreated, so it stays null until the WebView exists; the safe-call destroys
    // below then do nothing.
    var webView by remember {
        mutableStateOf<WebView?>(null)
    }

    // Back presses and taps outside the dialog both end here, destroying the WebView before the
    // caller is told.
    Dialog(onDismissRequest = {
        webView?.destroy()
        onDismiss()
    }, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
        Column(
            modifier = modifier
                .wrapContentSize()
                .aspectRatio(0.564f)
                .testTag("tag_savings_tutorial_dialog"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface (modifier = modifier) {
                // The cache is cleared each time the view is created, and playback needs no user
                // gesture, so the video can start without a tap.
                ComposeWebView(
                    state = state,
                    enabled = false,
                    onCreated = {
                        it.clearCache(true)
                        it.settings.javaScriptEnabled = true
                        it.settings.domStorageEnabled = true
                        it.settings.loadWithOverviewMode = false
                        it.settings.mediaPlaybackRequiresUserGesture = false
                        it.requestFocus()
                        webView = it
                    },
                    onError = { _, _ ->
                        // On a load error, wait briefly, then tear down the WebView and close the dialog
                        coroutineScope.launch {
                            delay(200)
                            // The delay runs in the caller's scope, so this cleanup follows that
                            // scope's lifetime rather than the dialog's.
                            webView?.destroy()
                            onDismiss()
                            onError()
                        }
                    },
                )
            }
        }
    }
}

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
private fun TutorialDialogPreview() {
    // The preview supplies its own remembered scope and no-op callbacks.
    val coroutineScope = rememberCoroutineScope()
    TutorialDialog(videoUrl = "www.company.example", coroutineScope = coroutineScope, onDismiss = {}, onError = {})
}
