package app.ui.composables

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.compose.runtime.Immutable

/**
 * Data class to hold WebView error information
 */
@Immutable
data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
)
