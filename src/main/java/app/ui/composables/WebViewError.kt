package app.ui.composables

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import i4.q1_2

/**
 * Data class to hold WebView error information
 */
@q1_2
data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
)
