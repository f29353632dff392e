package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography as M2Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography as M3Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The message style of the type scale, for callers that pass the typography in. */
fun messageStyle(typography: M2Typography): TextStyle = typography.messageStyle()

/**
 * The shared text styles and colours of the Compose screens, each read from the current theme.
 */
object ComposeColors {

    // The property and both functions below return appFontFamily, so all three always give the
    // same family.
    val fontFamily: FontFamily get() = appFontFamily

    // The screen background is whiteSmoke, while background is plain white.
    val screenBackground: Color get() = ColorPalette.whiteSmoke

    val background: Color get() = ColorPalette.white

    val divider: Color get() = ColorPalette.divider

    fun fontFamily(): FontFamily = appFontFamily

    fun appFontFamily(): FontFamily = appFontFamily

    // Returns the platform sans-serif family, which is also what appFontFamily holds.
    fun robotoFontFamily(): FontFamily = FontFamily.SansSerif

    // Both functions read the M3 MaterialTheme typography, so they can only be called during
    // composition.
    @Composable
    fun typography(): M3Typography = MaterialTheme.typography

    @Composable
    fun currentTheme(): M3Typography = MaterialTheme.typography

    // Copies the scheme and replaces only onSurface and onBackground with medium gray. Every other
    // role is left as passed in.
    fun emptyViewColors(colorScheme: ColorScheme): ColorScheme =
        colorScheme.copy(onSurface = ColorPalette.mediumGray, onBackground = ColorPalette.mediumGray)

    // The typography argument only selects the overload and is never read. Each style is built
    // fresh by appStyle, so the M2 and M3 results are equal. appStyle(14) gives 14 sp Normal near
    // black with a 20 sp line height.
    fun textStyle(typography: M2Typography): TextStyle = appStyle(14)
    fun textStyle(typography: M3Typography): TextStyle = appStyle(14)
    fun titleStyle(typography: M2Typography): TextStyle = appStyle(16, FontWeight.SemiBold)
    fun titleStyle(typography: M3Typography): TextStyle = appStyle(16, FontWeight.SemiBold)
    // The M2 buttons' word takes the button's content colour; the M3 one (the tap-and-hold button) is white.
    fun buttonTextStyle(typography: M2Typography): TextStyle = appStyle(16, FontWeight.SemiBold, Color.Unspecified)
    fun buttonTextStyle(typography: M3Typography): TextStyle = appStyle(16, FontWeight.SemiBold, ColorPalette.white)
    fun buttonStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
    fun buttonStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
    fun bodyStyle(typography: M2Typography): TextStyle = appStyle(14, color = ColorPalette.charcoal)
    fun bodyStyle(typography: M3Typography): TextStyle = appStyle(14, color = ColorPalette.charcoal)
    fun labelTextStyle(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun labelTextStyle(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    // Same name as the headerTextStyle extension in Type.kt but a different value: 14 sp charcoal
    // here, 16 sp near black there.
    fun headerTextStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.charcoal)
    fun headerTextStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.charcoal)
    fun valueTextStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.Medium)
    fun valueTextStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.Medium)
    // 14 sp here, while the titleTextStyle extension in Type.kt is 16 sp.
    fun titleTextStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.SemiBold)
    fun titleTextStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.SemiBold)
    fun timeTextStyle(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun timeTextStyle(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun textTertiary(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.mediumGray)
    fun textTertiary(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.mediumGray)
    fun textSecondary(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun textSecondary(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun statusTextStyle(typography: M2Typography): TextStyle = appStyle(12, FontWeight.Medium)
    fun statusTextStyle(typography: M3Typography): TextStyle = appStyle(12, FontWeight.Medium)
    fun numberTextStyle(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun numberTextStyle(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    // Gray here, while the top-level messageStyle above delegates to the Type.kt extension, which
    // is near black. The two share a name but differ in colour.
    fun messageStyle(typography: M2Typography): TextStyle = appStyle(14, color = ColorPalette.gray)
    fun messageStyle(typography: M3Typography): TextStyle = appStyle(14, color = ColorPalette.gray)
    fun label(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun label(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun itemTitleStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.Medium, ColorPalette.charcoal)
    fun itemTitleStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.Medium, ColorPalette.charcoal)
    // 32 sp with a 38 sp line height.
    fun inputAmountStyle(typography: M2Typography): TextStyle = appStyle(32, FontWeight.SemiBold)
    fun inputAmountStyle(typography: M3Typography): TextStyle = appStyle(32, FontWeight.SemiBold)
    // Same size and weight as inputAmountStyle, so the hint and the typed amount take the same
    // space. Only the colour differs.
    fun inputAmountHintStyle(typography: M2Typography): TextStyle = appStyle(32, FontWeight.SemiBold, ColorPalette.lightGray)
    fun inputAmountHintStyle(typography: M3Typography): TextStyle = appStyle(32, FontWeight.SemiBold, ColorPalette.lightGray)
    // 12 sp gray, unlike the headingTextStyle() extension in Type.kt, which is 16 sp SemiBold.
    fun headingTextStyle(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun headingTextStyle(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    // 18 sp here, while the headerTitleStyle extension in Type.kt is 16 sp.
    fun headerTitleStyle(typography: M2Typography): TextStyle = appStyle(18, FontWeight.SemiBold)
    fun headerTitleStyle(typography: M3Typography): TextStyle = appStyle(18, FontWeight.SemiBold)
    fun headerStyle(typography: M2Typography): TextStyle = appStyle(16, FontWeight.SemiBold)
    fun headerStyle(typography: M3Typography): TextStyle = appStyle(16, FontWeight.SemiBold)
    // Returns a text style, the same as label: 12 sp gray with an 18 sp line height.
    fun getSurface(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun getSurface(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun emptyViewStyle(typography: M2Typography): TextStyle = appStyle(14, color = ColorPalette.mediumGray)
    fun emptyViewStyle(typography: M3Typography): TextStyle = appStyle(14, color = ColorPalette.mediumGray)
    fun body(typography: M2Typography): TextStyle = appStyle(14)
    fun body(typography: M3Typography): TextStyle = appStyle(14)
    fun amountTextStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.SemiBold)
    fun amountTextStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.SemiBold)
    fun additionalValueTextStyle(typography: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun additionalValueTextStyle(typography: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun actionStyle(typography: M2Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
    fun actionStyle(typography: M3Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
    fun palette(typography: M2Typography): TextStyle = appStyle(14, color = ColorPalette.mediumGray)
    fun palette(typography: M3Typography): TextStyle = appStyle(14, color = ColorPalette.mediumGray)
    // The proceed bar's word: its button's content colour, enabled or disabled.
    fun toComposeColor(typography: M2Typography): TextStyle = appStyle(16, FontWeight.SemiBold, Color.Unspecified)
    fun toComposeColor(typography: M3Typography): TextStyle = appStyle(16, FontWeight.SemiBold, Color.Unspecified)
    // These return text styles, not colours. The forTheme argument is not read.
    fun labelColor(forTheme: M2Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun labelColor(forTheme: M3Typography): TextStyle = appStyle(12, color = ColorPalette.gray)
    fun valueColor(forTheme: M2Typography): TextStyle = appStyle(12, FontWeight.SemiBold)
    fun valueColor(forTheme: M3Typography): TextStyle = appStyle(12, FontWeight.SemiBold)

    // The argument only selects the overload. All four overloads of each name return the same
    // fixed token, so the current theme never changes the result.
    fun initialsColor(colors: Colors): Color = ColorPalette.white
    fun initialsColor(colors: ColorScheme): Color = ColorPalette.white
    fun initialsColor(typography: M2Typography): Color = ColorPalette.white
    fun initialsColor(typography: M3Typography): Color = ColorPalette.white
    fun textPrimary(colors: Colors): Color = ColorPalette.nearBlack
    fun textPrimary(colors: ColorScheme): Color = ColorPalette.nearBlack
    fun textPrimary(typography: M2Typography): Color = ColorPalette.nearBlack
    fun textPrimary(typography: M3Typography): Color = ColorPalette.nearBlack
    fun tint(colors: Colors): Color = ColorPalette.mediumGray
    fun tint(colors: ColorScheme): Color = ColorPalette.mediumGray
    fun tint(typography: M2Typography): Color = ColorPalette.mediumGray
    fun tint(typography: M3Typography): Color = ColorPalette.mediumGray
    fun emptyViewColor(colors: Colors): Color = ColorPalette.mediumGray
    fun emptyViewColor(colors: ColorScheme): Color = ColorPalette.mediumGray
    fun emptyViewColor(typography: M2Typography): Color = ColorPalette.mediumGray
    fun emptyViewColor(typography: M3Typography): Color = ColorPalette.mediumGray
    fun textColor(colors: Colors): Color = ColorPalette.charcoal
    fun textColor(colors: ColorScheme): Color = ColorPalette.charcoal
    fun textColor(typography: M2Typography): Color = ColorPalette.charcoal
    fun textColor(typography: M3Typography): Color = ColorPalette.charcoal
}
