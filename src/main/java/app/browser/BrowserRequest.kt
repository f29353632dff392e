package app.browser

/**
 * Represents a browser screen request.
 * */
data class BrowserRequest(val title: String, val url: String)
