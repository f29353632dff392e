/*
 * Turns text containing annotation elements into StyledSpan values, one per well-formed element,
 * in the order they appear. Each match contributes its style attribute, its clickable flag and its
 * inner text with the tags removed. If anything throws, the error is logged and the spans
 * collected so far are returned.
 */
package app.shared.util

import logging.Logger

object SpanParser {
    private const val DEFAULT_STYLE = "color:#FF464646,fontSize:14,fontWeight:normal"
    private val ANNOTATION_REGEX: Regex =
        "<annotation style=\"[a-zA-Z0-9,#:]*\" clickable=\"(true|false)\">[^<>]*</annotation>".toRegex()
    private val STYLE_REGEX: Regex = "style=\"[a-zA-Z0-9,#:]*\"".toRegex()
    private val ANNOTATION_OPEN_TAG_REGEX: Regex =
        "^<annotation style=\"[a-zA-Z0-9,#:]*\" clickable=\"(true|false)\">".toRegex()
    private val ANNOTATION_CLOSE_TAG_REGEX: Regex = "</annotation>".toRegex()
    private val CLICKABLE_REGEX: Regex = "clickable=\"(true|false)\"".toRegex()

    fun parse(text: String): List<StyledSpan> {
        val spanList = mutableListOf<StyledSpan>()

        try {
            var offset = 0
            // Offsets count only annotation inner text, so text between elements is skipped: inner
            // texts "ab" then "cde" give ranges 0..2 and 2..5.
            ANNOTATION_REGEX.findAll(text).forEach { annotationMatch ->
                val spanText = annotationMatch.value
                val style = STYLE_REGEX.find(spanText)
                    ?.value
                    ?.replace("style=\"", "")
                    ?.replace("\"", "")
                    ?: DEFAULT_STYLE

                // The regex admits only true or false, so this mirrors the attribute as written.
                val clickable = CLICKABLE_REGEX.find(spanText)?.let { match ->
                    !match.value.split("=")[1].replace("\"", "").equals("false")
                } ?: false

                val parseText = spanText
                    .replace(ANNOTATION_OPEN_TAG_REGEX, "")
                    .replace(ANNOTATION_CLOSE_TAG_REGEX, "")

                // spanEnd is exclusive, equal to spanStart plus the inner text length.
                val span = StyledSpan(style, parseText, clickable, offset, offset + parseText.length)
                spanList.add(span)

                offset += parseText.length
            }
        } catch (e: Throwable) {
            Logger.logError("Annotation parsing error")
        }

        return spanList
    }
}
