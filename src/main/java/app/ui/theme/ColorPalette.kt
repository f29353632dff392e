/*
 * Defines the raw color tokens as constants and maps role names onto them through getters, so
 * screens pick colors by role while each value lives in one token. Several tokens share a value
 * and many roles share a token, so changing a token recolors every role that reads it.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Color tokens of the app theme.
 */
object ColorPalette {

    /**
     * Backs the primary, accent, ripple, cursor, indicator, header and button roles, and
     * PinPadRippleTheme reads it too, so changing it recolors most interactive elements.
     */
    val rippleDefault: Color = Color(0xFF00BABE)

    val primaryDark: Color = Color(0xFF00AAAA)

    val charcoal: Color = Color(0xFF464646)

    val gray: Color = Color(0xFF777777)

    /**
     * mediumGray, mutedGray, neutralGray and softGray hold the same value but are separate vals,
     * so changing one leaves the others unchanged.
     */
    val mediumGray: Color = Color(0xFF9A9A9A)

    val lightGray: Color = Color(0xFFDDDDDD)

    val pinPad: Color = Color(0xFFECEFF0)

    val pinDigit: Color = Color(0xFF7F898F)

    val teal: Color = Color(0xFF01846C)

    val amber: Color = Color(0xFFEFBE3A)

    val red: Color = Color(0xFFD0021B)

    val divider: Color = Color(0xFFF3F3F3)

    val whiteSmoke: Color = Color(0xFFF7F7F7)

    /**
     * onyx repeats this value, but no role below reads onyx; titleText, onSurface, inputText and
     * the sheet roles all read nearBlack.
     */
    val nearBlack: Color = Color(0xFF191919)

    val white: Color = Color(0xFFFFFFFF)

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
     * Compose reads the hex as ARGB, so a leading byte below FF makes scrim, which blackOverlay
     * uses, and overlayLight translucent.
     */
    val scrim: Color = Color(0x52000000)

    val overlayLight: Color = Color(0x33FFFFFF)

    val offWhite: Color = Color(0xFFFAFAFA)

    // Role names that the screens use, each given by one of the tokens above.
    // The screens use textPrimary both for text on white and for bands and dividers under dark text,
    // so it is a mid grey that reads either way.
    val textPrimary: Color get() = gray
    /**
     * Each role is a getter that returns its token, so retargeting a role means pointing it at a
     * different token rather than editing a color.
     */
    val accent: Color get() = rippleDefault
    val background: Color get() = white
    val border: Color get() = lightGray
    val primaryContainer: Color get() = charcoal
    val primary: Color get() = rippleDefault
    val disabled: Color get() = mediumGray
    val surfaceVariant: Color get() = gray
    val outline: Color get() = lightGray
    val error: Color get() = red
    val surfaceContainer: Color get() = nearBlack
    val success: Color get() = teal
    val lightGrey: Color get() = lightGray
    val titleText: Color get() = nearBlack
    val textSecondary: Color get() = gray
    val textHint: Color get() = mediumGray
    val screenBackground: Color get() = whiteSmoke
    val link: Color get() = primaryDark
    val iconTint: Color get() = charcoal
    val dividerColor: Color get() = divider
    val backgroundGray: Color get() = whiteSmoke
    val sheetContentColor: Color get() = nearBlack
    val primaryText: Color get() = nearBlack
    val primary2: Color get() = turquoise
    val onSurface: Color get() = nearBlack
    val focus: Color get() = primaryDark
    val content: Color get() = charcoal
    val buttonBackground: Color get() = rippleDefault
    val backgroundColor: Color get() = white
    val warning: Color get() = amber
    val textDisabled: Color get() = mediumGray
    val surface: Color get() = white
    val successText: Color get() = teal
    val successColor: Color get() = teal
    val sheetContent: Color get() = nearBlack
    val selectedText: Color get() = nearBlack
    val secondaryText: Color get() = gray
    val rippleColor: Color get() = rippleDefault
    val processingColor: Color get() = amber
    val primaryColor: Color get() = rippleDefault
    val pinDot: Color get() = charcoal
    val onPrimary: Color get() = white
    val onPinPad: Color get() = pinDigit
    /**
     * muted is the only role that reads mutedGray; disabled, textHint, textDisabled and
     * expiredColor read mediumGray, although both tokens hold the same value.
     */
    val muted: Color get() = mutedGray
    val inputText: Color get() = nearBlack
    val inputBorder: Color get() = lightGray
    val infoBannerText: Color get() = charcoal
    val infoBackground: Color get() = paleCyan
    val indicator: Color get() = rippleDefault
    val icon: Color get() = charcoal
    val heroBackground: Color get() = paleMint
    val headerBackground: Color get() = rippleDefault
    val failure: Color get() = red
    val expiredColor: Color get() = mediumGray
    val errorHighlight: Color get() = palePink
    val errorColor: Color get() = red
    val cursor: Color get() = rippleDefault
    val contentColor: Color get() = charcoal
    val chipBackground: Color get() = paleMint
    val buttonText: Color get() = white
    val borderColor: Color get() = lightGray
    val blackOverlay: Color get() = scrim
    val activeColor: Color get() = teal
    /**
     * Without this JvmName, the getter for Primary would be getPrimary on the JVM and would clash
     * with the getter for primary above.
     */
    @get:JvmName("getPrimaryToken")
    val Primary: Color get() = rippleDefault
}
