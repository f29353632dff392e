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
 * A receipt's transaction time (the server's "yyyy-MM-dd'T'HH:mm:ss") shown in [format]; a time in another form
 * is shown as it came. Absent from the tree; written from the receipt row's call.
 */
fun formatReceiptTime(time: String, format: DateFormat): String =
    try {
        val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(time)
        if (parsed == null) time else SimpleDateFormat(format.text, Locale.ROOT).format(parsed)
    } catch (e: ParseException) {
        time
    }
