/*
 * String, number and byte extensions for display and encoding. Base64 uses Android's NO_WRAP mode,
 * so no line breaks are added, and hex uses Apache Commons Codec. Numbers are formatted with
 * Locale.US and, for money, a Taka sign.
 */
package app.common

import android.util.Base64
import java.util.Locale
import java.util.NoSuchElementException
import org.apache.commons.codec.DecoderException
import org.apache.commons.codec.binary.Hex

fun String.prependDash(): String {
    return String.format(Locale.US, "- %s", this)
}

fun String.prependPlus(): String {
    return String.format(Locale.US, "+ %s", this)
}

fun String.decodeBase64(): ByteArray =
    Base64.decode(this, Base64.NO_WRAP)

/**
 * Throws DecoderException for an odd length or a non-hex character.
 */
@Throws(DecoderException::class)
fun String.decodeHex2(): ByteArray =
    Hex.decodeHex(toCharArray())

// ByteArray Extensions
fun ByteArray.encodeBase64(): String =
    Base64.encodeToString(this, Base64.NO_WRAP)

// String Extensions
fun String.encodeHex2(): String {
    // Encodes the string's UTF-8 bytes as lower-case hex.
    val chars=Hex.encodeHex(toByteArray())
    return String(chars)
}

fun Int.isFourOrMore(): Boolean {
    return this >= 4
}

fun String.removeZeroDecimals(): String {
    // Replaces every occurrence, so "12.00" becomes "12".
    return this.replace(".00", "")
}

fun Double.roundToTwoDecimals(): Double {
    return String.format(Locale.US, "%.2f", this).toDouble()
}

fun <T> List<T>.getSecondItem(): T {
    // Any list with fewer than two items throws.
    if (isEmpty() || size < 2) {
        throw NoSuchElementException("List is empty or has single item")
    }
    return get(1)
}

fun String.substringBeforeQuestion(): String {
    return substringBefore("?")
}

fun Double.formatWithCommas(): String {
    return String.format(Locale.US, "%,.2f", this)
}

fun Double.formatTaka(delimiter: String = ""): String {
    // The delimiter is spliced into the format flags, so passing "," adds grouping: 1234.5 becomes
    // ৳1,234.50.
    return String.format(Locale.US, "৳%$delimiter.2f", this)
}

fun Float.formatTaka(delimiter: String = ""): String {
    return String.format(Locale.US, "৳%$delimiter.2f", this)
}

fun Int.formatTaka(delimiter: String = ""): String {
    // Converts to Double first, because %f rejects an Int argument.
    return String.format(Locale.US, "৳%$delimiter.2f", this.toDouble())
}

fun Double.formatTakaWithCommas(): String {
    return String.format(Locale.US, "৳%,.2f", this)
}

fun Double.formatTakaWithoutDecimals(): String {
    // 1500.0 gives ৳1,500, but 1500.5 keeps ৳1,500.50.
    return formatTakaWithCommas().replace(".00", "")
}
