package app.shared.util

import android.graphics.Color
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import d6.l0_2
import e5.f2_2
import j6.m0_2
import j6.q0_2
import j6.z_2
import logging.Logger
import q6.k_2
import y6.d0_2

/**
 * Reads a comma-separated list of key:value pairs and applies them in order, so a repeated key
 * overrides an earlier one.
 */
@Suppress("CyclomaticComplexMethod")
fun String.toTextStyle(): l0_2 {
    Logger.tag("Compose").log("style: $this")

    var textStyle = l0_2()

    this.split(",").forEach { attr: String ->
        val attrSet = attr.trim().split(":")
        val key = attrSet[0].trim()
        // A part without ':' makes this index throw. Nothing in this function catches it.
        val value = attrSet[1].trim()

        when(key) {
            "color" -> textStyle = textStyle.d(color = value.parseColor())
            "fontSize" -> textStyle = textStyle.d(fontSize = d0_2.m(value.toInt()))
            "fontWeight" -> {
                when(value) {
                    "normal" -> textStyle = textStyle.d(fontWeight = q0_2.b.m())
                    "medium" -> textStyle = textStyle.d(fontWeight = q0_2.b.k())
                    "light" -> textStyle = textStyle.d(fontWeight = q0_2.b.i())
                    "bold" -> textStyle = textStyle.d(fontWeight = q0_2.b.c())
                    else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
                }
            }
            "fontStyle" -> {
                when(value) {
                    "normal" -> textStyle = textStyle.d(fontStyle = m0_2.c(m0_2.b.c()))
                    "italic" -> textStyle = textStyle.d(fontStyle = m0_2.c(m0_2.b.a()))
                    else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
                }
            }
            "fontFamily" -> {
                when(value) {
                    "roboto" -> textStyle = textStyle.d(fontFamily = ComposeColors.robotoFontFamily())
                    "sansserif" -> textStyle = textStyle.d(fontFamily = z_2.b.d())
                    "monospace" -> textStyle = textStyle.d(fontFamily = z_2.b.c())
                    "serif" -> textStyle = textStyle.d(fontFamily = z_2.b.e())
                    "cursive" -> textStyle = textStyle.d(fontFamily = z_2.b.a())
                    else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
                }
            }
            "textDecoration" -> {
                // Any other textDecoration value is ignored without logging.
                when(value) {
                    "underline" -> textStyle = textStyle.d(textDecoration = k_2.b.f())
                }
            }
            else -> Logger.tag("Compose").log("Currently $key:$value is not supported.")
        }
    }

    return textStyle
}

/**
 * If the color string cannot be parsed, logs the exception and falls back to
 * ColorPalette.rippleDefault.
 */
private fun String.parseColor() = try {
    f2_2.b(Color.parseColor(this))
} catch (e: java.lang.Exception) {
    Logger.logException(e)
    ColorPalette.rippleDefault
}
