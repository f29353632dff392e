package contact.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.theme.ColorPalette
import app.ui.theme.primaryTextStyle
import app.ui.theme.secondaryTextStyle

/**
 * Number picker of a contact with several numbers: a dialog headed by the contact's name that
 * lists each number. Tapping a number selects it and closes the picker.
 */
@Composable
fun ConnectMode(
    name: String,
    numbers: List<String>,
    onDismiss: () -> Unit,
    onSelection: (String) -> Unit
) {
    // Back or an outside tap closes the picker without selecting anything.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(ColorPalette.white, RoundedCornerShape(8.dp))
                .padding(vertical = 8.dp)
                .testTag("tag_contact_number_picker")
        ) {
            Text(text = name, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.primaryTextStyle)
            // One row per entry, in list order, so a repeated number appears twice; with an empty
            // list only the name is shown.
            numbers.forEach { number ->
                Text(
                    text = number,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The selection is delivered before the picker is asked to close.
                            onSelection(number)
                            onDismiss()
                        }
                        .padding(16.dp)
                        .testTag("tag_contact_number_option"),
                    style = MaterialTheme.typography.secondaryTextStyle
                )
            }
        }
    }
}
