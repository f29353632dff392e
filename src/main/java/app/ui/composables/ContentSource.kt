/*
 * Holds either a URL or raw data with an optional base URL, and resolveUrl returns whichever URL
 * applies.
 */
package app.ui.composables

sealed class ContentSource {
    data class Url(val url: String) : ContentSource()
    data class Data(val data: String, val baseUrl: String? = null) : ContentSource()

    fun resolveUrl(): String? {
        return when(this) {
            is Url -> url
            is Data -> baseUrl
        }
    }
}
