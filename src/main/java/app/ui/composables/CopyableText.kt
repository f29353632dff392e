/*
 * Shows text followed by an optional inline icon in a Compose row and, when enabled, copies a
 * value to the clipboard on tap. A remembered copied flag ties the parts together: the click
 * handler sets it, which makes the popup compose, and the trailing lambda given to popup clears
 * it, which allows copying again. The icon is drawn through an inline-content placeholder, so the
 * key appended to the annotated string must match the key in the inline content map.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.annotations.ExcludeFromCoverage
import app.ui.theme.ColorPalette
import app.context.copiedPopupText
import app.context.copyableText

@Composable
fun CopyableText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = MaterialTheme.typography.copyableText,
    separator: String = "  ",
    enabled: Boolean = false,
    copiedText: String? = null,
    showIcon: Boolean = true,
    @DrawableRes iconResId: Int? = R.drawable.ic_copy,
    iconPlaceholderSize: TextUnit = 14.sp,
    iconSize: Dp = 14.dp,
    popupMessage: String = stringResource(R.string.copied),
    popupTextStyle: TextStyle = MaterialTheme.typography.copiedPopupText,
    onCopied: (String) -> Unit = {}
) {
    // While true, taps are ignored and the popup stays in composition; only the lambda handed to
    // popup sets it back to false.
    var copied by remember { mutableStateOf(false) }
    val clipboard = LocalClipboardManager.current
    val verticalAlignment = Alignment.CenterVertically
    val interactionSource = remember { MutableInteractionSource() }
    // When disabled, clickable is switched off anyway, so no indication is passed; when enabled, a
    // bounded ripple uses the primary color at half alpha.
    val indication = if (enabled) {
        rememberRipple(bounded = true, color = ColorPalette.primary.copy(alpha = 0.5f))
    } else {
        null
    }

    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled
            ) {
                // This guard stops repeated taps from writing the clipboard again or calling
                // onCopied more than once before the popup resets the flag.
                if (!copied) {
                    copied = true
                    // A non-null copiedText replaces the shown text as the copied value; the
                    // preview shows "Tap to copy text" but copies "copied value".
                    clipboard.setText(AnnotatedString(copiedText ?: text))
                    onCopied(copiedText ?: text)
                }
            },
        verticalAlignment = verticalAlignment
    ) {
        val annotatedText = buildAnnotatedString {
            append(text)
            // The icon slot is added only when showIcon is true, but its content also needs a
            // non-null iconResId, because a null id leaves the inline content map empty.
            if (showIcon) {
                append(separator)
                appendInlineContent("iconKey", "[icon]")
            }
        }

        // The popup is composed inside the row only while the copied flag is set.
        if (copied) {
            popup(
                popupText = popupMessage,
                textStyle = popupTextStyle,
                onPopup = {}
            ) {
                copied = false
            }
        }

        // The copy icon is rendered inline, right after the text
        val inlineContent = iconResId?.let { iconRes ->
            mapOf(
                "iconKey" to InlineTextContent(
                    Placeholder(iconPlaceholderSize, iconPlaceholderSize, PlaceholderVerticalAlign.Center)
                ) {
                    // The placeholder reserves a square of iconPlaceholderSize in sp, while the
                    // icon is sized in dp. With the defaults of 14.sp and 14.dp, the two match
                    // only at a font scale of 1.
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = "click to copy",
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.CenterVertically)
                            .testTag("tag_copyable_icon"),
                        tint = ColorPalette.accent
                    )
                }
            )
        } ?: emptyMap()

        // The annotated string and the inline content map must be passed together so the "iconKey"
        // placeholder resolves to the icon.
        Text(
            text = annotatedText,
            modifier = Modifier.testTag("tag_copyable_text"),
            inlineContent = inlineContent,
            style = textStyle
        )
    }
}

/**
 * The preview turns copying on and gives a copiedText that differs from the shown text.
 */
@ExcludeFromCoverage
@Preview(showBackground = true)
@Composable
private fun CopyableTextPreview() {
    CopyableText(
        modifier = Modifier.padding(8.dp),
        text = "Tap to copy text",
        enabled = true,
        copiedText = "copied value"
    )
}
