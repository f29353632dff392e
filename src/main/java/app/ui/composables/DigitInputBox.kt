/*
 * Shows a text field's value as a row of fixed-size boxes, one character each, while the
 * BasicTextField itself is not drawn but still takes keyboard input. The text lives in remembered
 * state seeded from value. Each edit is checked against length and regex before it replaces that
 * state and reaches onValueChange, and the decoration box then redraws one SingleBox per position.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import androidx.compose.ui.platform.LocalTextToolbar

@Composable
fun DigitInputBox(
    modifier: Modifier,
    value: String,
    length: Int,
    regex: Regex,
    spacing: Dp,
    boxSize: DpSize,
    boxColor: Color,
    textStyle: TextStyle,
    keyboardType: KeyboardType = KeyboardType.Number,
    onValueChange: (String) -> Unit
) {
    // Keyed on value, so a new value from the caller discards any local text, while recompositions
    // with the same value keep it.
    val text = remember(value) { mutableStateOf(value) }
    // Everything in the field runs with HiddenTooltipState as the text toolbar.
    CompositionLocalProvider(LocalTextToolbar provides HiddenTooltipState) {
        // An edit is kept if it is empty, or if it has at most length characters and fully matches
        // regex; with length 4, "12345" is dropped, the old text stays and no callback runs.
        BasicTextField(
            value = text.value,
            onValueChange = {
                if (it.isEmpty() || (it.length <= length && it.matches(regex))) {
                    // State is set before the callback so the caller receives the same accepted
                    // string that the boxes will draw.
                    text.value = it
                    onValueChange(text.value)
                }
            },
            modifier = modifier.testTag("tag_digit_input_box"),

            keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = keyboardType),
            // The inner text field is not drawn; only the digit boxes are shown.
            decorationBox = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    repeat(length) { index ->
                        SingleBox(digit = if (index >= text.value.length) '\u0000' else text.value[index], boxSize, boxColor, textStyle)
                        Spacer(modifier = Modifier.width(spacing))
                    }
                }
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DigitInputBoxPreview() {
    DigitInputBox(
        modifier = Modifier,
        value = "123",
        length = 4,
        regex = "\\d".toRegex(),
        spacing = 4.dp,
        boxSize = DpSize(44.dp, 44.dp),
        boxColor = ColorPalette.rippleDefault,
        textStyle = MaterialTheme.typography.bodySmall,
        onValueChange = {}
    )
}

@Composable
private fun SingleBox(digit: Char, size: DpSize, boxColor: Color, textStyle: TextStyle) {
    Box(
        modifier = Modifier
            .size(size)
            .background(boxColor)
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("tag_digit_input_single_box_text"),
            text = digit.toString(),
            style = textStyle
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SingleBoxPreview() {
    SingleBox(
        digit = '2',
        size = DpSize(44.dp, 44.dp),
        boxColor = ColorPalette.rippleDefault,
        textStyle = MaterialTheme.typography.bodySmall
    )
}
