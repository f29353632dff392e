/*
 * Builds a Compose TextStyle from a comma-separated list of key:value pairs, such as SpanParser's
 * default "color:…,fontSize:14,fontWeight:normal". Parsing starts from an empty TextStyle and
 * copies in one attribute per pair, so a later pair overrides an earlier one with the same key.
 * Unsupported keys and values are logged and skipped rather than failing. Colors go through the
 * platform color parser, with a palette fallback when that parser rejects the value.
 */
package app.shared.util

import android.graphics.Color
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import logging.Logger

@Suppress("CyclomaticComplexMethod")
fun String.toTextStyle(): TextStyle {
    Logger.tag("Compose").log("style: $this")

    var textStyle = TextStyle()

    // Each pair is trimmed on both sides of the colon, so "fontSize : 14" and "fontSize:14" are
    // equivalent.
    this.split(",").forEach { attr: String ->
        val attrSet = attr.trim().split(":")
        val key = attrSet[0].trim()
        // A pair without a colon has no second element, so this throws, and nothing in this
        // function catches it; text after a second colon in a pair is dropped.
        val value = attrSet[1].trim()

        when(key) {
            "color" -> textStyle = textStyle.copy(color = value.parseColor())
            "fontSize" -> textStyle = textStyle.copy(fontSize = value.toInt().sp)
            "fontWeight" -> {
                when(value) {
                    "normal" -> textStyle = textStyle.copy(fontWeight = FontWeight.Normal)
                    "medium" -> textStyle = textStyle.copy(fontWeight = FontWeight.Medium)
                    "light" -> textStyle = textStyle.copy(fontWeight = FontWeight.Light)
                    "bold" -> textStyle = textStyle.copy(fontWeight = FontWeight.Bold)
                    else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
                }
            }
            "fontStyle" -> {
                when(value) {
                    "normal" -> textStyle = textStyle.copy(fontStyle = FontStyle.Normal)
                    "italic" -> textStyle = textStyle.copy(fontStyle = FontStyle.Italic)
                    else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
                }
            }
            "fontFamily" -> {
                when(value) {
                    "roboto" -> textStyle = textStyle.copy(fontFamily = ComposeColors.robotoFontFamily())
                    "sansserif" -> textStyle = textStyle.copy(fontFamily = FontFamily.SansSerif)
                    "monospace" -> textStyle = textStyle.copy(fontFamily = FontFamily.Monospace)
                    "serif" -> textStyle = textStyle.copy(fontFamily = FontFamily.Serif)
                    "cursive" -> textStyle = textStyle.copy(fontFamily = FontFamily.Cursive)
                    else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
                }
            }
            "textDecoration" -> {
                // Only "underline" is recognised, and other values are ignored without being
                // logged.
                when(value) {
                    "underline" -> textStyle = textStyle.copy(textDecoration = TextDecoration.Underline)
                }
            }
            else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
        }
    }

    return textStyle
}

/**
 * android.graphics.Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; when it throws,
 * the error is logged and the palette's default ripple color is used instead.
 */
private fun String.parseColor() = try {
    androidx.compose.ui.graphics.Color(Color.parseColor(this))
} catch (e: java.lang.Exception) {
    Logger.logException(e)
    ColorPalette.rippleDefault
}
