package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyText

/**
 * A labelled text input: a typed value is handed on only when it fits [maxLength] and, where
 * given, matches [regex]; [showCounter] shows the length against [maxLength] below the field.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyText,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    showCounter: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    regex: Regex? = null,
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The label is skipped for null and empty strings alike.
        if (!label.isNullOrEmpty()) {
            Text(
                modifier = Modifier.padding(bottom = 6.dp).testTag("tag_input_field_label"),
                text = label,
                style = MaterialTheme.typography.bodyText
            )
        }
        // Rejected input is dropped, not trimmed: a paste longer than maxLength leaves the field
        // as it was instead of cutting the paste to fit. Empty text always passes, so the field
        // can be cleared under any regex. With regex \d+ and maxLength 4, "12" is accepted, while
        // "12a" and "12345" are refused.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged(onFocusChanged)
                .testTag("tag_input_field"),
            value = value,
            onValueChange = { input ->
                if (input.length <= maxLength && (regex == null || input.isEmpty() || regex.matches(input))) {
                    onValueChange(input)
                }
            },
            textStyle = textStyle,
            placeholder = placeholder?.let { { Text(text = it, style = textStyle) } },
            singleLine = singleLine,
            readOnly = readOnly,
            maxLines = maxLines,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
        )
        // With the default maxLength the counter reads like 3/2147483647, so pass a maxLength
        // whenever showCounter is on.
        if (showCounter) {
            Text(
                modifier = Modifier.align(Alignment.End).testTag("tag_input_field_counter"),
                text = "${value.length}/$maxLength",
                style = MaterialTheme.typography.bodyText
            )
        }
    }
}
