package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color tokens of the app theme.
 */
object ColorPalette {

    /**
     * Values are ARGB, with the top byte as alpha, so 0xFF means fully opaque.
     */
    val rippleDefault: Color = Color(0xFF00BABE)

    val primaryDark: Color = Color(0xFF00AAAA)

    val charcoal: Color = Color(0xFF464646)

    val gray: Color = Color(0xFF777777)

    val mediumGray: Color = Color(0xFF9A9A9A)

    val lightGray: Color = Color(0xFFDDDDDD)

    val pinPad: Color = Color(0xFFECEFF0)

    val pinDigit: Color = Color(0xFF7F898F)

    val teal: Color = Color(0xFF01846C)

    val amber: Color = Color(0xFFEFBE3A)

    val red: Color = Color(0xFFD0021B)

    val divider: Color = Color(0xFFF3F3F3)

    val whiteSmoke: Color = Color(0xFFF7F7F7)

    val nearBlack: Color = Color(0xFF191919)

    val white: Color = Color(0xFFFFFFFF)

    /**
     * This is a separate token with the same value as mediumGray, so changing one leaves the other
     * unchanged.
     */
    val mutedGray: Color = Color(0xFF9A9A9A)

    val neutralGray: Color = Color(0xFF9A9A9A)

    val silver: Color = Color(0xFFA1A1A1)

    val paleMint: Color = Color(0xFFF0F9F9)

    val softGray: Color = Color(0xFF9A9A9A)

    val turquoise: Color = Color(0xFF33C8CB)

    val onyx: Color = Color(0xFF191919)

    val palePink: Color = Color(0xFFFEF2F6)

    val paleCyan: Color = Color(0xFFBFEEEF)

    /**
     * Alpha 0x52 is 82/255, about 32% opaque black.
     */
    val scrim: Color = Color(0x52000000)

    /**
     * Alpha 0x33 is 51/255, 20% opaque white.
     */
    val overlayLight: Color = Color(0x33FFFFFF)

    val offWhite: Color = Color(0xFFFAFAFA)
}
