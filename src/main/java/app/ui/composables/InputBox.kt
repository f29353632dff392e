package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * One labelled input of a page's widgets (customer input, customer validation): [InputField] with its label, hint,
 * length and keyboard, typed text kept to [regex] when given, and, for widgets that have one, a "sample" link
 * with an icon that opens the sample image through [onSampleClick]. Absent from the tree; written from its
 * callers.
 */
@Composable
fun InputBox(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    hint: String,
    maxLength: Int = Int.MAX_VALUE,
    keyboardType: KeyboardType = KeyboardType.Text,
    regex: Regex? = null,
    onValueChange: (String) -> Unit,
    onFocusChange: (FocusState) -> Unit = {},
    showSample: Boolean = false,
    @DrawableRes sampleTextRes: Int? = null,
    sampleText: String = "",
    onSampleClick: () -> Unit = {},
) {
    // The label is part of the test tag, so two boxes with the same label share a tag.
    Column(modifier = modifier.testTag("tag_input_box_$label")) {
        // The field filters typing: onValueChange only receives text within maxLength that matches
        // regex, and empty text always passes.
        InputField(
            value = value,
            label = label,
            placeholder = hint,
            maxLength = maxLength,
            keyboardType = keyboardType,
            regex = regex,
            onFocusChanged = onFocusChange,
            onValueChange = onValueChange,
        )
        // The sample row shows only with showSample. The icon is left out when sampleTextRes is
        // null, while the text shows even when empty.
        if (showSample) {
            // The whole row, icon and text together, opens the sample.
            Row(
                modifier = Modifier.padding(top = 8.dp).clickable(onClick = onSampleClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                sampleTextRes?.let { Image(painter = painterResource(id = it), contentDescription = null) }
                Text(text = sampleText, color = ColorPalette.rippleDefault, modifier = Modifier.padding(start = 4.dp))
            }
        }
    }
}
