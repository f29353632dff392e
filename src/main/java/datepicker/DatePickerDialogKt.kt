package datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.util.Calendar
import java.util.Date

/**
 * @param date default selected date is [maxDate].
 * @param [daysFromToday] the number of days from today to set [minDate].
 * If not null, [minDate] will be ignored.
 * @param [onDateSelect] is triggered when a date has been selected. It returns the selected
 * date as a [Date].
 */
@Composable
fun datePickerDialog(
    date: Date?,
    maxDate: Date = Calendar.getInstance().time,
    minDate: Date = Calendar.getInstance().apply { set(1900, 0, 1) }.time,
    daysFromToday: Int? = null,
    onDateSelect: (Date) -> Unit
): DatePickerDialog {
    val mContext = LocalContext.current
    // A non-null daysFromToday replaces minDate; for example, -30 sets the earliest date to thirty
    // days before now.
    val min = daysFromToday?.let {
        Calendar.getInstance().apply { add(Calendar.DATE, it) }.time
    } ?: minDate
    val dateToDisplay = Calendar.getInstance().apply {
        time = date ?: maxDate
    }

    // This builds the dialog but does not show it; the caller must call show(). The picker's month
    // is zero-based, as Calendar expects. The selected date keeps the current time of day, so
    // picking maxDate's day can land after maxDate.
    return DatePickerDialog(
        mContext, { _: DatePicker, mYear: Int, mMonth: Int, mDay: Int ->
            val mSelectedDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, mYear)
                set(Calendar.MONTH, mMonth)
                set(Calendar.DATE, mDay)
            }.time
            // Guarantee that the selected date is not after maxDate.
            val chosenDate = if (mSelectedDate.after(maxDate)) maxDate else mSelectedDate
            onDateSelect(chosenDate)
        }, dateToDisplay.get(Calendar.YEAR), dateToDisplay.get(Calendar.MONTH),
        dateToDisplay.get(Calendar.DATE)
    ).apply {
        datePicker.maxDate = maxDate.time
        datePicker.minDate = min.time
    }
}
