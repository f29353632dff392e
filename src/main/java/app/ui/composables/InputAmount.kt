/*
 * Provides a Compose field for entering a money amount: keystrokes are filtered through regular
 * expressions, accepted text goes to the caller, and the font shrinks until the text fits.
 * InputAmount keeps local text and cursor state, builds a TextFieldValue from them, measures the
 * text with calculateIntrinsics, and renders a BasicTextField with a prefix transformation and a
 * hint. Depending on autoFocus, the field either clears focus or takes focus whenever the window
 * regains it.
 */
package app.ui.composables

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.ColorPalette
import app.ui.theme.ComposeColors
import app.shared.util.PrefixVisualTransformation
import kotlinx.coroutines.delay

/**
 * amountPattern must match the whole text. With the default, "12.34" and ".5" are accepted, while
 * "1234567" (seven digits) is rejected. zerosPattern treats inputs such as "", "000" and "0.00" as
 * zero.
 */
@Composable
fun InputAmount(modifier: Modifier = Modifier, text: String = "",
                autoFocus: Boolean = true, cursorAtEnd: Boolean = false,
                amountPattern: Regex = Regex("^[0-9]{1,6}(\\.[0-9]{0,2})|^[0-9]{1,6}|(\\.\\d{0,2})$"),
                zerosPattern: Regex = Regex("^0*|^0*\\.0*|^(\\.)0*|^$|^\\s*$"),
                textStyle: TextStyle = ComposeColors.inputAmountStyle(MaterialTheme.typography),
                onChanged: (String) -> Unit, onFocusChange: (FocusState) -> Unit = {}
) {
    BoxWithConstraints(modifier) {
        val decimalSeparator = stringResource(R.string.input_amount_prefix)

        val windowInfo = LocalWindowInfo.current
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        val density = LocalDensity.current
        val padding = with(density) { 16.dp.toPx() }
        // Usable width in pixels is the box width minus 16dp on each side. For example, 360dp at
        // density 2 gives 720 - 64 = 656 px.
        val maxWidth = with(density) { maxWidth.toPx() } - 2 * padding

        // Keyed on autoFocus, so the window-focus collection is cancelled and restarted whenever
        // that flag changes. The collection runs until the composable leaves.
        LaunchedEffect(autoFocus) {
            if (!autoFocus) focusManager.clearFocus(true)
            else {
                delay(500)
                // request focus whenever the window gains focus
                val isWindowFocusedFlow = snapshotFlow { windowInfo.isWindowFocused }
                isWindowFocusedFlow.collect {
                    if (it) focusRequester.requestFocus()
                }
            }
        }

        // Joining text and cursorAtEnd into one key re-seeds localValue whenever the caller
        // changes either of them. Zero-like text is seeded as empty, so the hint shows.
        val data = "$text+$cursorAtEnd"
        var localValue by remember(data) { mutableStateOf(if (zerosPattern.matches(text)) "" else text) }
        // Unkeyed, so the cursor index survives re-seeding. It starts at the length of the first
        // seeded value.
        var selectionIndex by remember { mutableStateOf(localValue.length) }

        // Rebuilt whenever the local text or cursor changes. When cursorAtEnd is true, the cursor
        // goes to the end and selectionIndex is ignored.
        var tfv by remember(localValue + selectionIndex) {
            mutableStateOf(
                TextFieldValue(
                    localValue,
                    TextRange(if (cursorAtEnd) localValue.length else selectionIndex)
                )
            )
        }

        var paragraph = calculateIntrinsics(localValue, textStyle)
        var currentStyle = textStyle

        // shrink the font until the text fits the available width
        while (paragraph.maxIntrinsicWidth > maxWidth) {

            // Each pass scales the font by 0.9, for example 40sp to 36sp to 32.4sp, until the
            // measured width fits. Empty text measures zero width, so it keeps the full size.
            currentStyle = currentStyle.copy(
                fontSize = currentStyle.fontSize * 0.9
            )
            paragraph = calculateIntrinsics(localValue, currentStyle)
        }

        BasicTextField(
            value = tfv,
            onValueChange = { tfv ->
                val newText = tfv.text
                if (zerosPattern.matches(newText)) {
                    // Zero-like input clears the field but still reports "0" to the caller.
                    localValue = ""; selectionIndex = 0; onChanged("0")
                }
                else if (amountPattern.matches(newText)) {
                    // Edits matching neither pattern change no state, so the field keeps showing
                    // its previous text.
                    localValue = newText
                    selectionIndex = tfv.selection.end
                    // A lone "." stays visible but is not reported.
                    if (newText != ".") onChanged(newText)
                }
            },
            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(true) }),
            textStyle = currentStyle,
            cursorBrush = SolidColor(ColorPalette.rippleDefault),
            visualTransformation = remember { PrefixVisualTransformation(decimalSeparator) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged { onFocusChange(it) }.testTag("tag_input_amount"),
            decorationBox = {
                if (tfv.text.isEmpty()) Text(stringResource(R.string.input_amount_hint),
                    modifier = Modifier.fillMaxWidth().testTag("tag_input_amount_hint"),
                    style = ComposeColors.inputAmountHintStyle(MaterialTheme.typography))
                it()
            }
        )
    }
}

/**
 * Measures the text's unconstrained single-paragraph width. It has to be composable because it
 * reads the current density and context.
 */
@Composable
private fun calculateIntrinsics(text: String, style: TextStyle): ParagraphIntrinsics {
    return ParagraphIntrinsics(
        text = text,
        style = style,
        density = LocalDensity.current,
        fontFamilyResolver = createFontFamilyResolver(LocalContext.current)
    )
}

/**
 * Previews an empty field, which shows the hint.
 */
@Preview @Composable()
fun InputAmountPreview() {
    InputAmount(text = "", onChanged = { })
}
