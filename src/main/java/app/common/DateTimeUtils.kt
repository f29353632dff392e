/*
 * Extension functions that parse and format dates with SimpleDateFormat in the English locale,
 * using patterns taken from DateFormat. Each call builds a fresh formatter, catches any exception,
 * logs it through Timber and returns a fallback instead of throwing. Depending on the function,
 * the fallback is the input string, the value's toString, the current date or null.
 */
package app.common

import com.prinonia.businessapp.core.utils.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

fun String.reformatDateString(
    dateFormat: DateFormat = DateFormat.yyyyMMddTHHmmssSSSZ,
    expectedDateFormat: DateFormat = DateFormat.hhmmMMddyyyy
): String {
    var output = this
    try {
        val expectedDateFormatStr = SimpleDateFormat(expectedDateFormat.toString(), Locale.ENGLISH)
        val inputFormat = SimpleDateFormat(dateFormat.toString(), Locale.ENGLISH)
        val date = inputFormat.parse(this)
        output = expectedDateFormatStr.format(date ?: this)
        // Lower-cases the AM/PM marker, so "03:05 PM" comes out as "03:05 pm".
        output = output.replace("PM", "pm")
        output = output.replace("AM", "am")
    } catch (e: Exception) {
        Timber.e(e, "DateTimeTest Couldn't parse date %s", this)
    }
    return output
}

fun Date.formatDate(
    expectedDateFormat: DateFormat = DateFormat.yyyyMMddTHHmmssSSSZ
): String {
    return try {
        val sdf = SimpleDateFormat(expectedDateFormat.toString(), Locale.ENGLISH)
        sdf.format(this)
            .replace("PM", "pm")
            .replace("AM", "am")
    } catch (e: Exception) {
        Timber.e(e, "DateTimeTest Couldn't parse date %s", this)
        this.toString()
    }
}

/**
 * The receiver is read as epoch milliseconds through Date(Long).
 */
fun Long.formatTimestamp(
    expectedDateFormat: DateFormat = DateFormat.hhmmMMddyyyy
): String {
    return try {
        val sdf = SimpleDateFormat(expectedDateFormat.toString(), Locale.ENGLISH)

        sdf.format(Date(this))
    } catch (e: Exception) {
        Timber.e(e, "DateTime Couldn't parse date %s", this)
        this.toString()
    }
}

fun String.parseDate(
    dateFormat: DateFormat = DateFormat.YYYMMDDTHHMMSSSSZ
): Date {
    return try {
        val sdf = SimpleDateFormat(dateFormat.toString(), Locale.ENGLISH)
        // On any failure, the fallback is a new Date(), which is the moment of the call.
        sdf.parse(this) as Date
    } catch (e: Exception) {
        Timber.e(e, "DateTimeTest Couldn't parse date %s", this)
        Date()
    }
}

fun String.shiftDate(
    dayCount: Int,
    providedDateFormat: DateFormat = DateFormat.dd_MM_yyyy
): String {
    try {
        val sdf = SimpleDateFormat(providedDateFormat.toString(), Locale.ENGLISH)
        // A null parse result returns the input string unchanged.
        val startDate = sdf.parse(this) ?: return this
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // DAY_OF_YEAR carries across month and year ends, so shifting the last day of a month by
        // one gives the first day of the next month. Negative counts move back.
        calendar.add(Calendar.DAY_OF_YEAR, dayCount)
        return sdf.format(calendar.time)
    } catch (e: Exception) {
        Timber.e(e, "DateTimeTest Couldn't parse date %s", this)
    }
    return this
}

fun String.parseDateOrNull(
    providedDateFormat: DateFormat
): Date? {
    return try {
        val sdf = SimpleDateFormat(providedDateFormat.toString(), Locale.ENGLISH)
        sdf.parse(this)
    } catch (e: Exception) {
        Timber.e(e, "Couldn't parse date %s", this)
        null
    }
}

fun String.findDateFormat(): DateFormat {
    // Matches a DateFormat entry's text exactly. Any string that matches no entry falls back to
    // DDMMMMYYYY.
    return enumValues<DateFormat>().find { it.text == this } ?: DateFormat.DDMMMMYYYY
}
