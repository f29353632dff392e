package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyRegular
import app.ui.theme.valueBold

/** A label on the left and its value on the right, on one row (the amount row of a PIN screen). */
@Composable
fun LabelValueRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // The caller's modifier comes first, then full width and a 16 dp end padding. SpaceBetween
    // pushes the value to that padded right edge.
    Row(
        modifier = modifier.fillMaxWidth().padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.bodyRegular)
        Text(text = value, style = MaterialTheme.typography.valueBold)
    }
}
