/*
 * Renders a heading, a clickable value row with optional icons, and an optional extra line. Two
 * remembered flags drive the row: an expandable box raises a popup that copies the value and
 * clears itself on timeout, and a hidable box toggles the value between plain text and a mask.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.pin2.R
import app.ui.composables.ThumbnailIconImage
import app.ui.composables.popup
import app.ui.theme.ColorPalette
import app.ui.theme.infoBoxAdditionalValue
import app.ui.theme.infoBoxHeading
import app.ui.theme.infoBoxValue

/**
 * With both flags off the box is static; either or both may be set.
 */
@Composable
fun infoBox(
    modifier: Modifier = Modifier,
    heading: String,
    headingStyle: TextStyle = MaterialTheme.typography.infoBoxHeading,
    value: String,
    valueStyle: TextStyle = MaterialTheme.typography.infoBoxValue,
    additionalValue: String? = null,
    additionalValueStyle: TextStyle = MaterialTheme.typography.infoBoxAdditionalValue,
    expandable: Boolean = false,
    hidable: Boolean = false
) {
    val isExpanded = remember { mutableStateOf(false) }
    // Calling expanded() reads the state at that moment, not a value captured when the lambda was
    // built.
    val expanded = isExpanded::value

    // Starts false, so the value is first shown in clear.
    val isHidden = remember { mutableStateOf(false) }
    val hidden = isHidden::value

    Column(
        modifier = modifier
    ) {
        Text(
            modifier = Modifier.testTag("tag_info_box_heading").padding(bottom = 2.dp),
            text = heading,
            style = headingStyle
        )
        // The row only shows a ripple when it reacts to clicks
        val indication = if (!expandable && !hidable) null else rememberRipple(
            bounded = true,
            color = ColorPalette.rippleColor.copy(alpha = 0.5f)
        )
        val interactionSource = remember { MutableInteractionSource() }
        // With both flags off the click changes nothing and, with a null indication, shows no
        // ripple.
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = {
                    if (expandable && !expanded()) {
                        // Only opens; a tap while the popup is up does nothing, and only onTimeout
                        // resets it.
                        isExpanded.value = true
                    }
                    if (hidable) {
                        // With both flags on, one tap both opens the popup and flips the masking.
                        isHidden.value = !hidden()
                    }
                }
            ),
            verticalAlignment = if (hidden()) {
                Alignment.Top
            } else {
                Alignment.CenterVertically
            }
        ) {
            // Weight without fill lets the value shrink to make room for the icons but not stretch
            // across the row.
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = 6.dp)
                    .weight(1f, false)
                    .testTag("tag_info_box_value"),
                text = if (hidable && hidden()) {
                    "********"
                } else {
                    // The mask is eight stars whatever the value's length.
                    value
                },
                style = valueStyle
            )
            // The copy icon shows whenever the box is expandable, not only while the popup is
            // open.
            if (expandable) {
                ThumbnailIconImage(
                    width = 16f,
                    height = 16f,
                    iconRes = R.drawable.ic_copy,
                    contentDescription = "Click to copy"
                )
                // Read during composition because composition locals cannot be read inside the
                // callbacks, which capture it instead.
                val clipboardManager = LocalClipboardManager.current
                // Clearing the flag in onTimeout drops the popup from the composition.
                if (expanded()) {
                    // onPopup copies the raw value, even while the row shows the mask.
                    popup(
                        popupText = stringResource(R.string.info_box_copy),
                        textStyle = valueStyle,
                        onPopup = {
                            clipboardManager.setText(AnnotatedString(value))
                        },
                        onTimeout = {
                            isExpanded.value = false
                        }
                    )
                }
            }
            // The icon follows the current hidden state, changing with each tap.
            if (hidable) {
                ThumbnailIconImage(
                    modifier = Modifier.testTag("tag_info_box_hidable_icon"),
                    width = 16f,
                    height = 16f,
                    iconRes = if (hidden()) {
                        R.drawable.ic_value_hidden
                    } else {
                        R.drawable.ic_value_shown
                    },
                    contentDescription = "Click to hide or show"
                )
            }
        }
        // Skipped for null; an empty string still adds an empty Text.
        additionalValue?.let {
            Text(
                modifier = Modifier.testTag("tag_info_box_additional_value"),
                text = additionalValue,
                style = additionalValueStyle
            )
        }
    }
}

@RetainedAnnotation
@Preview(name = "Info Box", showBackground = true)
@Composable
fun infoBoxPreview() {
    // Draws the shared sample lambda as the Surface content.
    Surface(
        content = ComposableSingletons.contentCallback
    )
}
