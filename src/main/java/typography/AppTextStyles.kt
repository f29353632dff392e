package typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette

/** Text styles of the B2B rating sheet (app.di3.TransferRatingContent), from the theme's typography. */
object AppTextStyles {
    /**
     * Each style copies a material3 base, which keeps its size and font family, and overrides only
     * the weight and colour.
     */
    fun titleStyle(typography: Typography): TextStyle =
        typography.titleMedium.copy(fontWeight = FontWeight.SemiBold, color = ColorPalette.nearBlack)

    fun bodyStyle(typography: Typography): TextStyle = typography.bodyMedium.copy(color = ColorPalette.nearBlack)

    fun itemStyle(typography: Typography): TextStyle = typography.labelSmall.copy(color = ColorPalette.nearBlack)
}
