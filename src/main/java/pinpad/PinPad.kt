/*
 * Lays out a numeric keypad in Compose: three rows of digits 1 to 9, then a row with clear, 0 and
 * done, each cell sharing its row's width equally. Every key press goes to the caller's callbacks,
 * with digits passed as text. The pad holds no state, so the caller keeps the entered PIN and sets
 * enabled itself.
 */
package pinpad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette

@Composable
fun PinPad(
    modifier: Modifier = Modifier,
    onPinDigitPressed: (String) -> Unit,
    onClearPressed: () -> Unit,
    onDonePressed: () -> Unit,
    enabled: Boolean,
    backgroundColor: Color = ColorPalette.pinPad,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(vertical = 10.dp)
            .testTag("TAG_PIN_PAD"),
    ) {

        // Each start value gives a row of itself and the next two, e.g. 4 gives 4, 5, 6, so rows
        // read 1–3, 4–6, 7–9 from the top.
        listOf(1, 4, 7).forEach { digitFrom ->
            Row(modifier = Modifier.fillMaxWidth()) {
                (digitFrom until digitFrom + 3).forEach { digit ->
                    PinDigit(
                        modifier = Modifier.weight(1f),
                        digit = "$digit",
                        onPressed = {
                            onPinDigitPressed(digit.toString())
                        },
                    )
                }
            }
            // Follows every digit row, the last included, so it also separates row 7–9 from the
            // bottom row.
            Spacer(modifier = Modifier.height(5.dp))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PinClearButton(modifier = Modifier.weight(1f), onClick = onClearPressed)
            // Equal weights put 0 under the middle digit column.
            PinDigit(modifier = Modifier.weight(1f), digit = "0", onPressed = {
                onPinDigitPressed("0")
            })
            // Only the done button receives enabled.
            PinDoneButton(modifier = Modifier.weight(1f), enabled = enabled, onClick = onDonePressed)
        }
    }
}

@RetainedAnnotation
@Preview(name = "Pin Pad")
@Composable
fun PinPadPreview() {

    val pin = remember { mutableStateOf("") }

    PinPad(
        onPinDigitPressed = { digit ->
            pin.value += digit
        },
        onClearPressed = {
            pin.value = ""
        },
        onDonePressed = {},
        enabled = pin.value.length > 3,
    )
}
