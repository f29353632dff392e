package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Typography as M2Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography as M3Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Type scale of the app: the named text styles and colours that the screens read from the theme.

val appFontFamily: FontFamily = FontFamily.SansSerif

/**
 * Equals the size of appStyle(14) and defaultTextStyle.
 */
val defaultTextSize: TextUnit = 14.sp

/**
 * Line height is always size + 6 sp: 12 gives 18, 14 gives 20, 32 gives 38. Weight defaults to
 * Normal and colour to near black. Every getter that calls this builds a new TextStyle on each
 * read.
 */
fun appStyle(size: Int, weight: FontWeight = FontWeight.Normal, color: Color = ColorPalette.nearBlack): TextStyle =
    TextStyle(fontFamily = appFontFamily, fontSize = size.sp, fontWeight = weight, color = color, lineHeight = (size + 6).sp)

/**
 * Only the default font family is set. Sizes and weights of the M2 styles stay at the library
 * defaults.
 */
val appTypography: M2Typography = M2Typography(defaultFontFamily = appFontFamily)

/**
 * Built once when the file loads, and regularStyle returns this same instance on every call.
 */
val defaultTextStyle: TextStyle = appStyle(14)

/**
 * Changes only the weight, to Bold. Size, colour and line height stay as they were.
 */
val TextStyle.emphasized: TextStyle get() = copy(fontWeight = FontWeight.Bold)

fun TextStyle.emphasize(): TextStyle = emphasized

fun regularStyle(): TextStyle = defaultTextStyle

/**
 * The line height is the number of size plus 6, in sp: 18.sp gives 24.sp.
 */
fun textStyle(size: TextUnit): TextStyle = defaultTextStyle.copy(fontSize = size, lineHeight = (size.value + 6).sp)

/**
 * The shared corner radius is 8 dp, and cornerShape rounds all four corners by the radius passed
 * in.
 */
fun cornerRadius(): Dp = 8.dp

fun cornerShape(radius: Dp): Shape = RoundedCornerShape(radius)

fun pinDigitColor(colors: Colors): Color = colors.pinDigit

/**
 * These return text styles despite the Color names. headerColor gives 16 sp SemiBold, valueColor
 * 14 sp Normal, valueTextColor 14 sp SemiBold and heading 16 sp SemiBold.
 */
fun headerColor(typography: M2Typography): TextStyle = typography.headerTextStyle
fun titleColor(typography: M2Typography): TextStyle = typography.titleTextStyle
fun valueColor(typography: M2Typography): TextStyle = typography.bodyTextStyle
fun valueTextColor(typography: M2Typography): TextStyle = typography.bodySemiBold
fun heading(typography: M2Typography): TextStyle = typography.headingStyle

/**
 * Every M2/M3 pair in this list is identical, so change both together. Many names share a value:
 * titleStyle, sectionTitle, titleTextStyle, titleText, the header and heading styles, itemTitle,
 * listItemTitle, sheetTitle and subtitleStyle are all 16 sp SemiBold near black. Changing one does
 * not change the others.
 */
val M2Typography.titleStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.titleStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * bodyStyle, bodyRegular, bodyText, bodyTextStyle and the other plain 14 sp styles are all Normal
 * near black with a 20 sp line height.
 */
val M2Typography.bodyStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.bodyStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.bodyRegular: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.bodyRegular: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.bodyText: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.bodyText: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
// No colour of its own: the word takes its button's content colour.
val M2Typography.buttonTextStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, Color.Unspecified)
val M3Typography.buttonTextStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, Color.Unspecified)
/**
 * Same size as body text, but gray.
 */
val M2Typography.secondaryTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M3Typography.secondaryTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M2Typography.sectionTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.sectionTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.titleTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.titleTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.bodyTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.bodyTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * The only style in red.
 */
val M2Typography.errorMessageStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.red)
val M3Typography.errorMessageStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.red)
val M2Typography.inputTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.inputTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * 12 sp Normal near black with an 18 sp line height. labelRegular, labelStyle, labelText and
 * smallTextStyle match it.
 */
val M2Typography.labelTextStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.labelTextStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.primaryTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.primaryTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.titleText: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.titleText: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.bodySemiBold: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.bodySemiBold: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.bottomSheetBody: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.bottomSheetBody: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.bottomSheetTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.bottomSheetTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * A fixed white label, unlike buttonTextStyle, which leaves the colour to the button.
 */
val M2Typography.buttonLabel: TextStyle get() = appStyle(12, FontWeight.SemiBold, ColorPalette.white)
val M3Typography.buttonLabel: TextStyle get() = appStyle(12, FontWeight.SemiBold, ColorPalette.white)
val M2Typography.captionRegular: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M3Typography.captionRegular: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M2Typography.chipTextStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.chipTextStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.dateTimeStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M3Typography.dateTimeStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M2Typography.descriptionTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M3Typography.descriptionTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M2Typography.dialogMessage: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.dialogMessage: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.emptyStateText: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.emptyStateText: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.emptyTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.emptyTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.errorButtonStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.white)
val M3Typography.errorButtonStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.white)
val M2Typography.footerMessage: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M3Typography.footerMessage: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M2Typography.headerStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.headerStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.headerTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.headerTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.headerTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.headerTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.headerTitleStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.headerTitleStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.headingStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.headingStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.infoBanner: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.infoBanner: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.infoBoxAdditionalValue: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.infoBoxAdditionalValue: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.infoBoxHeading: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.infoBoxHeading: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.infoBoxValue: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.infoBoxValue: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.inputHint: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M3Typography.inputHint: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M2Typography.itemDescription: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M3Typography.itemDescription: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M2Typography.itemTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.itemTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.labelRegular: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.labelRegular: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.labelStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.labelStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.labelText: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.labelText: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * The only style in primaryDark.
 */
val M2Typography.linkTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.primaryDark)
val M3Typography.linkTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.primaryDark)
val M2Typography.listItem: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.listItem: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.listItemTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.listItemTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.mediumTextStyle: TextStyle get() = appStyle(14, FontWeight.Medium, ColorPalette.nearBlack)
val M3Typography.mediumTextStyle: TextStyle get() = appStyle(14, FontWeight.Medium, ColorPalette.nearBlack)
val M2Typography.messageTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.messageTextStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.noteStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.noteStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * Same as outlinedButtonLabelStyle except for size: 14 sp here, 12 sp there.
 */
val M2Typography.retryButtonStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
val M3Typography.retryButtonStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold, ColorPalette.rippleDefault)
val M2Typography.searchHint: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M3Typography.searchHint: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M2Typography.searchInput: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.searchInput: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.secondaryStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M3Typography.secondaryStyle: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.gray)
val M2Typography.sheetBody: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.sheetBody: TextStyle get() = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.sheetCaption: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M3Typography.sheetCaption: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.gray)
val M2Typography.sheetTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.sheetTitle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.smallTextStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.smallTextStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M2Typography.statusStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
val M3Typography.statusStyle: TextStyle get() = appStyle(12, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * Bold, while the other 16 sp subtitle styles are SemiBold.
 */
val M2Typography.subtitleBold: TextStyle get() = appStyle(16, FontWeight.Bold, ColorPalette.nearBlack)
val M3Typography.subtitleBold: TextStyle get() = appStyle(16, FontWeight.Bold, ColorPalette.nearBlack)
val M2Typography.subtitleStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.subtitleStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.subtitleTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.subtitleTextStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * summaryAmount and toolbarTitle are 18 sp with a 24 sp line height.
 */
val M2Typography.summaryAmount: TextStyle get() = appStyle(18, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.summaryAmount: TextStyle get() = appStyle(18, FontWeight.SemiBold, ColorPalette.nearBlack)
val M2Typography.toolbarTitle: TextStyle get() = appStyle(18, FontWeight.SemiBold, ColorPalette.nearBlack)
val M3Typography.toolbarTitle: TextStyle get() = appStyle(18, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * Bold, while bodySemiBold is SemiBold. LabelValueRow uses it for the value.
 */
val M2Typography.valueBold: TextStyle get() = appStyle(14, FontWeight.Bold, ColorPalette.nearBlack)
val M3Typography.valueBold: TextStyle get() = appStyle(14, FontWeight.Bold, ColorPalette.nearBlack)
/**
 * White, unlike the other 16 sp header styles, which are near black.
 */
val M2Typography.headerNameStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.white)
val M3Typography.headerNameStyle: TextStyle get() = appStyle(16, FontWeight.SemiBold, ColorPalette.white)
// As buttonTextStyle: the word takes its button's content colour.
val M2Typography.buttonText: TextStyle get() = appStyle(14, FontWeight.SemiBold, Color.Unspecified)
val M3Typography.buttonText: TextStyle get() = appStyle(14, FontWeight.SemiBold, Color.Unspecified)
/**
 * The weight is the default Normal and the colour medium gray.
 */
val M2Typography.hintTextStyle: TextStyle get() = appStyle(12, color = ColorPalette.mediumGray)
val M3Typography.hintTextStyle: TextStyle get() = appStyle(12, color = ColorPalette.mediumGray)
/**
 * Only for M3. ComposeColors.amountTextStyle gives the same style for both typographies.
 */
val M3Typography.amountTextStyle: TextStyle get() = appStyle(14, FontWeight.SemiBold)
/**
 * 12 sp gray, unlike subtitleStyle, which is 16 sp SemiBold.
 */
val M2Typography.subtitleText: TextStyle get() = appStyle(12, color = ColorPalette.gray)
val M3Typography.subtitleText: TextStyle get() = appStyle(12, color = ColorPalette.gray)
val M2Typography.secondaryText: TextStyle get() = appStyle(12, color = ColorPalette.mediumGray)
val M3Typography.secondaryText: TextStyle get() = appStyle(12, color = ColorPalette.mediumGray)
/**
 * 28 sp with a 34 sp line height, centred. The copy changes only the alignment.
 */
val M2Typography.pinDigit: TextStyle get() = appStyle(28, FontWeight.Medium, ColorPalette.pinDigit).copy(textAlign = TextAlign.Center)
val M3Typography.pinDigit: TextStyle get() = appStyle(28, FontWeight.Medium, ColorPalette.pinDigit).copy(textAlign = TextAlign.Center)

/**
 * The function forms return the matching property, so each one always equals it.
 */
fun M2Typography.titleStyle(): TextStyle = titleStyle
fun M3Typography.titleStyle(): TextStyle = titleStyle
fun M2Typography.bodyStyle(): TextStyle = bodyStyle
fun M3Typography.bodyStyle(): TextStyle = bodyStyle
fun M2Typography.buttonTextStyle(): TextStyle = buttonTextStyle
fun M3Typography.buttonTextStyle(): TextStyle = buttonTextStyle
/**
 * Near black. ComposeColors.messageStyle of the same name is gray.
 */
fun M2Typography.messageStyle(): TextStyle = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
fun M3Typography.messageStyle(): TextStyle = appStyle(14, FontWeight.Normal, ColorPalette.nearBlack)
/**
 * 16 sp SemiBold, while ComposeColors.headingTextStyle is 12 sp gray.
 */
fun M2Typography.headingTextStyle(): TextStyle = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
fun M3Typography.headingTextStyle(): TextStyle = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
fun M2Typography.headlineStyle(): TextStyle = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
fun M3Typography.headlineStyle(): TextStyle = appStyle(16, FontWeight.SemiBold, ColorPalette.nearBlack)
/**
 * The filled label is white and the outlined label rippleDefault, both 12 sp SemiBold.
 */
fun M2Typography.buttonLabelStyle(): TextStyle = appStyle(12, FontWeight.SemiBold, ColorPalette.white)
fun M3Typography.buttonLabelStyle(): TextStyle = appStyle(12, FontWeight.SemiBold, ColorPalette.white)
fun M2Typography.outlinedButtonLabelStyle(): TextStyle = appStyle(12, FontWeight.SemiBold, ColorPalette.rippleDefault)
fun M3Typography.outlinedButtonLabelStyle(): TextStyle = appStyle(12, FontWeight.SemiBold, ColorPalette.rippleDefault)

/**
 * The receiver is never read. Each getter returns a fixed token whatever colours the theme holds,
 * and successTitleColor is the only teal one.
 */
val Colors.textPrimary: Color get() = ColorPalette.nearBlack
val ColorScheme.textPrimary: Color get() = ColorPalette.nearBlack
val Colors.titleText: Color get() = ColorPalette.nearBlack
val ColorScheme.titleText: Color get() = ColorPalette.nearBlack
val Colors.emptyStateTint: Color get() = ColorPalette.mediumGray
val ColorScheme.emptyStateTint: Color get() = ColorPalette.mediumGray
val Colors.emptyViewTextColor: Color get() = ColorPalette.mediumGray
val ColorScheme.emptyViewTextColor: Color get() = ColorPalette.mediumGray
val Colors.headerTextColor: Color get() = ColorPalette.nearBlack
val ColorScheme.headerTextColor: Color get() = ColorPalette.nearBlack
val Colors.primaryText: Color get() = ColorPalette.nearBlack
val ColorScheme.primaryText: Color get() = ColorPalette.nearBlack
val Colors.secondaryTextColor: Color get() = ColorPalette.gray
val ColorScheme.secondaryTextColor: Color get() = ColorPalette.gray
val Colors.successTitleColor: Color get() = ColorPalette.teal
val ColorScheme.successTitleColor: Color get() = ColorPalette.teal
val Colors.textSecondary: Color get() = ColorPalette.gray
val ColorScheme.textSecondary: Color get() = ColorPalette.gray
