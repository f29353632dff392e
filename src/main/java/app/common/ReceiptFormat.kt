package app.common

import com.prinonia.businessapp.core.utils.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The amount of a receipt row, in taka. Absent from the tree; written from the receipt row's call.
 */
fun Double.formatAmount(): String = FormatUtils.formatAmount(this)

/**
 * A receipt's transaction time (in the server's [DateFormat.yyyyMMddTHHmmssSSSZ]) shown in [format]; a time in
 * another form is shown as it came. Absent from the tree; written from the receipt row's call.
 */
fun formatReceiptTime(time: String, format: DateFormat): String =
    try {
        // A new SimpleDateFormat on each call, as instances are not thread-safe; Locale.ENGLISH
        // keeps parsing the same whatever the device language.
        val parsed = SimpleDateFormat(DateFormat.yyyyMMddTHHmmssSSSZ.text, Locale.ENGLISH).parse(time)
        if (parsed == null) time else SimpleDateFormat(format.text, Locale.ENGLISH).format(parsed)
    } catch (e: ParseException) {
        time
    }
