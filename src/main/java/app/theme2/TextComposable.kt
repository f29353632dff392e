package app.theme2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle

/** Text styles of the B2B acknowledgement sheet (app.b2b.ack.ZenneBexAckContent), in the app's type scale. */
object TextComposable {
    /**
     * Sizes run 16 for the title, 14 for body and buttons, 12 for the caption; the filled button's
     * text is white, the plain button's takes the ripple colour.
     */
    fun title(typography: Typography): TextStyle = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
    fun body(typography: Typography): TextStyle = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
    fun button(typography: Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
    fun primaryButton(typography: Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.white)
    fun caption(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.gray)
}
