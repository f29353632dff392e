package datepicker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.formatDate
import app.ui.theme.ColorPalette
import app.ui.theme.bodyText
import app.ui.theme.inputTextStyle
import com.prinonia.businessapp.core.utils.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * A titled date: a tap opens [datePickerDialog] on [selectedDate], and the date chosen there goes
 * to [onDateSelected].
 */
@Composable
fun DatePickerField(title: String, selectedDate: Date, onDateSelected: (Date) -> Unit) {
    // No bounds are passed, so the defaults apply: 1 January 1900 up to now.
    DatePicker(title = title, date = selectedDate, onDateSelected = onDateSelected)
}

/**
 * A date field under [title] (or [label] where no title is given): it shows [date], or
 * [placeholder] (or the label under a title) until one is set; while [enabled], a tap opens [datePickerDialog] between [minDate] and [maxDate], and the date
 * chosen there goes to [onDateSelected].
 */
@Composable
fun DatePicker(
    title: String? = null,
    label: String = "",
    placeholder: String = "",
    date: Date?,
    maxDate: Date = Calendar.getInstance().time,
    minDate: Date = Calendar.getInstance().apply { set(1900, 0, 1) }.time,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    textStyle: TextStyle = MaterialTheme.typography.inputTextStyle,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
    borderWidth: Dp = 0.dp,
    onDateSelected: (Date) -> Unit,
) {
    // Unless given, maxDate is the moment of composition and minDate is 1 January 1900. Calendar
    // months start at 0, so 0 is January.
    val dialog = datePickerDialog(date = date, maxDate = maxDate, minDate = minDate, onDateSelect = onDateSelected)
    // The heading is the title, or the label when title is null. An empty heading is not drawn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("tag_date_picker")
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        (title ?: label).takeIf { it.isNotEmpty() }?.let { Text(text = it, style = MaterialTheme.typography.bodyText) }
        // When enabled is false the row ignores taps, so the dialog never opens.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(BorderStroke(borderWidth, ColorPalette.border))
                .clickable(enabled = enabled) { dialog.show() }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // With no date, the text is the placeholder. An empty placeholder falls back to the
            // label only under a title, because otherwise the label is already the heading;
            // failing that, the text is empty. The grey colour marks the unset state.
            Text(
                text = date?.formatDate(DateFormat.ddMMyyyy) ?: placeholder.ifEmpty { if (title != null) label else "" },
                style = if (date == null) textStyle.copy(color = ColorPalette.mediumGray) else textStyle,
            )
            // The icon has no content description.
            iconRes?.let { Icon(painter = painterResource(it), contentDescription = null) }
        }
    }
}
