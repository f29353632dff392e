package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette
import app.ui.theme.appStyle

/**
 * Text styles of a transactional notification row: title, reference, time, amount and commission.
 */
object AppTypography {
    /**
     * Title and amount share size 14 semibold near-black; reference, time and commission share
     * size 12 normal, with time and commission in medium gray.
     */
    fun titleStyle(typography: Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
    fun referenceStyle(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
    fun dateTimeStyle(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.mediumGray)
    fun amountStyle(typography: Typography): TextStyle = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
    fun commissionStyle(typography: Typography): TextStyle = appStyle(12, FontWeight.Normal, ColorPalette.mediumGray)
}
