/*
 * Renders a vertical stack of pill-shaped amount buttons from a list of HotKey values, or a spacer
 * of fixed minimum height when the list is empty. AmountHotKeys walks the list and hands each
 * entry to AmountHotKey, which picks its colors from the entry's selected flag. A click goes back
 * up as a single Int through onAmountChange. The caller owns the selection state and must pass in
 * a new list with updated selected flags for the highlight to move.
 */
package app.hotkey

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.RetainedAnnotation
import app.ui.theme.ColorPalette

@Composable
fun AmountHotKeys(
    modifier: Modifier = Modifier,
    amounts: List<HotKey>,
    spacing: Dp = 156.dp,
    onAmountChange: (Int) -> Unit,
) {
    // An empty list still reserves at least spacing (156.dp by default), so the surrounding layout
    // keeps its height instead of collapsing.
    if (amounts.isNotEmpty()) {
        // The IntrinsicSize.Max width, together with fillMaxWidth on each button, makes every
        // button as wide as the widest label. For example, the 50000000 key sets the width of the
        // 500 key.
        Column(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .testTag("tag_amount_hot_keys"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The key combines amount and selected, so toggling an entry's selection gives that
            // button a new identity and Compose recreates it rather than updating it in place.
            amounts.forEach { amount ->
                key("${amount.amount}+${amount.selected}") {
                    AmountHotKey(
                        amount = amount.amount,
                        selected = amount.selected,
                        onAmountChange = { selectedAmount ->
                            onAmountChange(selectedAmount)
                        },
                    )
                }
            }
        }
    } else {
        Spacer(modifier = Modifier.heightIn(min = spacing).testTag("tag_amount_hot_keys_spacer"))
    }
}

@RetainedAnnotation
@Composable
@Preview(name = "Hot Keys")
private fun AmountHotKeysPreview() {
    // The amounts run from three to eight digits, which shows how the shared column width follows
    // the longest label.
    val amounts = listOf(
        HotKey(500),
        HotKey(1000),
        HotKey(2000),
        HotKey(5000),
        HotKey(100000),
        HotKey(50000000),
    )
    // This holds the last reported amount, but the list below is built once with no entry
    // selected.
    var selectedAmount by remember { mutableStateOf(1000) }

    AmountHotKeys(
        modifier = Modifier
            .background(Color.White)
            .padding(32.dp),
        amounts = amounts,
        onAmountChange = { amount ->
            selectedAmount = amount
        },
    )
}

@Composable
private fun AmountHotKey(
    modifier: Modifier = Modifier,
    selectedContainerColor: Color = ColorPalette.rippleDefault,
    selectedContentColor: Color = Color.White,
    unselectedContainerColor: Color = Color.White,
    unselectedContentColor: Color = ColorPalette.rippleDefault,
    borderWidth: Dp = 1.dp,
    amount: Int,
    selected: Boolean = false,
    onAmountChange: (Int) -> Unit,
) {
    val borderColor = if (selected) selectedContainerColor else selectedContainerColor
    // Container and content colors swap between the two states, so by default a selected key is
    // filled with rippleDefault and shows white text.
    val containerColor = if (selected) selectedContainerColor else unselectedContainerColor
    val contentColor = if (selected) selectedContentColor else unselectedContentColor

    TextButton(
        modifier = modifier
            .height(30.dp)
            .fillMaxWidth()
            .testTag("tag_amount_hot_key_button"),
        shape = CircleShape,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
        ),
        border = BorderStroke(borderWidth, borderColor),
        contentPadding = PaddingValues(start = 8.dp, end = 8.dp),
        onClick = {
            // Tapping the already selected key clears the selection by reporting 0.
            if (selected) {
                // Callers get 0 rather than a null value, so 0 cannot also serve as a real hot-key
                // amount.
                onAmountChange(0)
            } else {
                onAmountChange(amount)
            }
        },
    ) {
        // The label is a fixed escaped character followed by the amount as a plain integer with no
        // grouping separators, so 100000 shows as 100000.
        Text(
            modifier = Modifier.testTag("tag_amount_hot_key_button_text"),
            text = "\u09F3${amount}",
            fontSize = 12.sp,
            letterSpacing = 0.sp,
        )
    }
}

@RetainedAnnotation
@Composable
@Preview(name = "Hot Key")
private fun AmountHotKeyPreview() {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(32.dp),
    ) {
        // Because selected defaults to false, this preview shows only the unselected colors, and
        // its click handler does nothing.
        AmountHotKey(amount = 500, onAmountChange = {})
    }
}
