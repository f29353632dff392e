package app.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The partner (or service) heading of a flow's screen: its logo from [imageUrl], a small label above and the
 * name as the title. Absent from the tree; written from its callers (microfinance customer input, preview,
 * products), on [LabeledTitle].
 */
@Composable
fun LabeledTitleWithImage(
    modifier: Modifier = Modifier,
    labelText: String,
    title: String,
    imageUrl: String,
) {
    // This padding adds to LabeledTitle's own 16 by 12 padding, so the content sits 32 in from the
    // sides and 28 from the top and bottom.
    LabeledTitle(
        title = labelText,
        value = title,
        modifier = modifier.padding(16.dp),
        imageUrl = imageUrl,
    )
}
