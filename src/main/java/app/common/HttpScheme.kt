package app.common

/**
 * A link without an http or https scheme gets https, so it can be opened as a web URL.
 */
fun String.withHttpScheme(): String =
    if (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true)) this else "https://$this"
