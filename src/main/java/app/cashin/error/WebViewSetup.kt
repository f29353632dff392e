/*
 * Prepares a newly created web view: empties its cache, enables scripts, pop-up windows, DOM
 * storage, wide-viewport fitting and zoom, then gives it focus.
 */
package app.cashin.error

import android.webkit.WebSettings
import android.webkit.WebView

internal object WebViewSetup {
  fun configure(webView: WebView) {
    // Passing true also deletes the disk cache files.
    webView.clearCache(true)

    val settings: WebSettings = webView.settings
    //noinspection SetJavaScriptEnabled
    settings.javaScriptEnabled = true
    settings.javaScriptCanOpenWindowsAutomatically = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    settings.builtInZoomControls = true;
    settings.displayZoomControls = true
    webView.isHorizontalScrollBarEnabled = true
    webView.requestFocus()
  }
}
