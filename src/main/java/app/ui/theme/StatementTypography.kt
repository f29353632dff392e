package app.ui.theme

import androidx.compose.material.Typography as M2Typography
import androidx.compose.material3.Typography as M3Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Text styles of the statement's summary tabs, in the app's type scale.
val M2Typography.filterLabelStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * filterLabelStyle exists only for M2 and summaryTitle only for M3. The other pairs match.
 */
val M2Typography.summaryLabel: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.summaryLabel: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.summaryValue: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.summaryValue: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.summaryTitle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * Only for M2. It is 14 sp SemiBold, while ComposeColors.valueTextStyle is 14 sp Medium.
 */
val M2Typography.valueTextStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.balanceLabelStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * 20 sp with a 26 sp line height.
 */
val M3Typography.balanceAmountStyle: TextStyle get() = appStyle(20, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * 10 sp with a 16 sp line height, the smallest size in the scale.
 */
val M3Typography.updateTimeStyle: TextStyle get() = appStyle(10, FontWeight.Normal, ColorPalette.nearBlack)
