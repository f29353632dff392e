package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A labelled one-line input: text longer than [maxLen], or not matching [regex] when one is given,
 * is refused; the rest goes to [onValueChange]. [visualTransformation] formats what is shown.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    label: String,
    hint: String,
    maxLen: Int,
    keyboardType: KeyboardType,
    regex: Regex? = null,
    onValueChange: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit = {},
) {
    OutlinedTextField(
        modifier = modifier.fillMaxWidth().testTag("input_$label").onFocusChanged(onFocusChanged),
        value = value,
        onValueChange = { text ->
            if ((maxLen <= 0 || text.length <= maxLen) && (regex == null || text.isEmpty() || regex.matches(text))) {
                onValueChange(text)
            }
        },
        label = { Text(text = label, style = MaterialTheme.typography.caption) },
        placeholder = { Text(text = hint) },
        singleLine = true,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}
