/*
 * Sets up a freshly created web view for the terms page. It drops cached content, enables scripts
 * and DOM storage, and fits wide pages with zoom.
 */
package app.feature.errors

import android.webkit.WebView

object WebViewSetup {

    fun configure(webView: WebView) {
        // Passing true also clears disk files, so each load fetches fresh content.
        webView.clearCache(true)
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = true
        }
        webView.isHorizontalScrollBarEnabled = true
        webView.requestFocus()
    }

}
