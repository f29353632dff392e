package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Text styles of a statement history row (title, reference, time, amount, commission), in the
 * app's type scale.
 */
object TransactionTextStyles {
    /**
     * The typography argument is not read; every style comes from appStyle. 14 sp rows get a 20 sp
     * line height and 12 sp rows get 18 sp.
     */
    fun title(typography: Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
    fun reference(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.gray)
    fun time(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.gray)
    fun amount(typography: Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
    fun commission(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.gray)
}
