package app.ui.composables

/**
 * Defaults of [SearchBox] and [SearchBoxWithButton]: the default filter lets any text through,
 * line breaks included.
 */
object SearchBoxDefaults {
    /**
     * DOT_MATCHES_ALL makes '.' match line breaks too, so pasted multi-line text passes.
     */
    val queryRegex: Regex = Regex(".*", RegexOption.DOT_MATCHES_ALL)
}
