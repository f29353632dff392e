package app.di.providers2

import android.net.Uri

sealed class BrowserRoute(val route: String) {
    object BrowserHomeRoute : BrowserRoute("internal_web_browser/")
    object BrowserWithArgsRoute : BrowserRoute("internal_web_browser?title={title}&url={url}") {
        /**
         * Fills both placeholders of the pattern above with the given values, URL-encoded;
         * Navigation hands them over decoded.
         */
        fun buildRoute(title: String, url: String): String = "internal_web_browser?title=${Uri.encode(title)}&url=${Uri.encode(url)}"
    }
}
