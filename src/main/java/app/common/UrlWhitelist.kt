package app.common

object UrlWhitelist {

    private const val URL_PATTERN_TEMPLATE =
        "^(?:https?://)?(?:[^./\\\\?#@]+\\.)?%s(/.*)?$" // base url pattern matching regex


    private fun buildUrlPattern(domain: String): Regex {
        val urlPattern = String.format(URL_PATTERN_TEMPLATE, Regex.escape(domain))
        return Regex(urlPattern)
    }

    // this function is responsible for checking whether the given url matches any whitelisted domain pattern
    fun isWhitelistedUrl(givenUrl: String, whitelistedUrlPrefixes: List<String>): Boolean{
        // An empty URL or an empty prefix list always yields false.
        if (givenUrl.isNotEmpty())
        {
            for (domain in whitelistedUrlPrefixes){
                val urlPattern = buildUrlPattern(domain)
                if (urlPattern.matches(givenUrl)){
                    return true
                }
            }
        }
        return false

    }
}
